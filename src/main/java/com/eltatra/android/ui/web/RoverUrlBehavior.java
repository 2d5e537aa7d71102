/*
 * Two ways to treat rover URLs: follow them, or close on them.
 */
package com.eltatra.android.ui.web;

public enum RoverUrlBehavior {
  FOLLOW_ROVER_URLS,
  CLOSE_ON_ROVER_URLS
}
