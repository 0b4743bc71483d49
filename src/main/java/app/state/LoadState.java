/*
 * Enumerates four states, Ready, NotReady, Done and Failed, with ordinals in that order.
 */
package app.state;

public enum LoadState {
   Ready,
   NotReady,
   Done,
   Failed;
}
