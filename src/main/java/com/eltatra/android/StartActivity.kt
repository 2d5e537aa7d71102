/*
 * A MainActivityAction that carries an Intent for the main screen to handle.
 */
package com.eltatra.android

import android.content.Intent

class StartActivity(val intent: Intent) : MainActivityAction()
