/*
 * Shows a loading screen whose progress bar a background thread advances from 0 to 100, while a
 * main-thread handler runs LoadingDoneRunnable after a fixed delay.
 */
package com.evlabex.meetgirlsnow

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.widget.ProgressBar
import ui.loading.tasks.LoadingDoneRunnable

class LoadingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        findViewById<ProgressBar>(R.id.loading_progress).progress = 0
        // One hundred steps of 20 ms each take about 2000 ms, matching the handler delay below.
        object : Thread(){
            override fun run() {
                var i = 0
                while (i < 100){
                    try {
                        sleep(20)
                        i++
                        findViewById<ProgressBar>(R.id.loading_progress).progress = i
                    } catch (e: InterruptedException) {
                        // An interrupt is printed and the loop continues without advancing i.
                        e.printStackTrace()
                    }

                }
            }
        }.start()
        // The runnable receives this activity and runs on the looper of the thread calling
        // onCreate after 2000 ms, independent of the thread's progress.
        Handler().postDelayed(LoadingDoneRunnable(this), 2000)
    }
}
