package com.norbetra.sky

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app under Robolectric: `mvn test -Dtest=AppLauncher -Drobolectric.logging=stdout`. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
            .newIntent(Intent().putExtra("wzrk_pn", true)).pause().stop().destroy()
    }
}
