/*
 * Builds the date-of-birth picker from three vertical carousels for day, month and year, each fed
 * by string-array resources through a daysAdapter. Each carousel gets its own layout manager and
 * zoom listener. Back and further buttons are wired through DateOfBirthClickListener with index 0
 * and 1.
 */
package com.evlabex.meetgirlsnow

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.talrivex.clickshrinkeffect.ClickShrinkUtils

class DateOfBirthActivity : AppCompatActivity() {
    /**
     * The layout managers and adapters are lateinit and are only valid after onCreate has assigned
     * them.
     */
    internal lateinit var daylayoutManager: CarouselLayoutManager
    internal lateinit var monthlayoutManager: CarouselLayoutManager
    internal lateinit var yearlayoutManager: CarouselLayoutManager
    internal lateinit var daysAdapter: daysAdapter
    /**
     * Months and years reuse the daysAdapter type, so all three columns are built the same way
     * from plain string arrays.
     */
    internal lateinit var monthsAdapter: daysAdapter
    internal lateinit var yearAdapter: daysAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_of_birth)
        ClickShrinkUtils.applyClickShrink(findViewById(R.id.back_button))
        // Index 0 makes the listener call onBackPressed on this activity, and index 1 starts
        // PreferActivity.
        findViewById<ImageView>(R.id.back_button).setOnClickListener(DateOfBirthClickListener(0, this))

        ClickShrinkUtils.applyClickShrink(findViewById(R.id.furtherButton))
        findViewById<Button>(R.id.furtherButton).setOnClickListener(DateOfBirthClickListener(1, this))


        // The items shown in each column come entirely from these resource arrays, so changing the
        // ranges means editing the arrays.
        val dayItems = resources.getStringArray(R.array.days)
        val monthItems = resources.getStringArray(R.array.months)
        val yearItems = resources.getStringArray(R.array.years)

        daysAdapter = daysAdapter(dayItems)
        monthsAdapter = daysAdapter(monthItems)
        yearAdapter = daysAdapter(yearItems)

        // Each RecyclerView needs its own layout manager instance, so three separate vertical
        // managers are created with the same settings.
        daylayoutManager = CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true)
        // This package's zoom listener scales each item by its distance from the centre.
        daylayoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        monthlayoutManager = CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true)
        monthlayoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        yearlayoutManager = CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true)
        yearlayoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        // The layout manager is set before the adapter for each recycler.
        findViewById<RecyclerView>(R.id.dayRecycler).setLayoutManager(daylayoutManager)
        findViewById<RecyclerView>(R.id.dayRecycler).hasFixedSize()
        findViewById<RecyclerView>(R.id.dayRecycler).setAdapter(daysAdapter)

        // The month recycler's view id is mothRecycler as declared in the layout.
        findViewById<RecyclerView>(R.id.mothRecycler).setLayoutManager(monthlayoutManager)
        findViewById<RecyclerView>(R.id.mothRecycler).hasFixedSize()
        findViewById<RecyclerView>(R.id.mothRecycler).setAdapter(monthsAdapter)

        findViewById<RecyclerView>(R.id.yearRecycler).setLayoutManager(yearlayoutManager)
        findViewById<RecyclerView>(R.id.yearRecycler).hasFixedSize()
        findViewById<RecyclerView>(R.id.yearRecycler).setAdapter(yearAdapter)

    }
}
