package com.evvolin.usarec.asvab

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvolin.usarec.asvab.data.DataRepository
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The base of the screens that show stored content: it starts the repository before their own
 * onCreate code runs.
 */
open class RepositoryLinkedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no content imported yet only the launch screen, which imports it, can go on; any
        // other screen goes back to it.
        DataRepository.initialize(applicationContext) {
            if (this !is InitialActivity) returnToInitialActivity()
        }
    }

    /**
     * Starts the app again from its launch screen, in a new task.
     */
    fun returnToInitialActivity() {
        startActivity(Intent(this, InitialActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    /**
     * Landscape phones use a plain Toolbar and other layouts a collapsing one where the screen
     * has it. The plain Toolbar is the support action bar, which shows the activity title (set
     * again in onPostCreate, after observers first deliver), so the title goes there.
     */
    fun setToolbarTitle(title: String) {
        val collapsingToolbar = findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar)
        if (!resources.getBoolean(R.bool.isPhoneInLandscape) && collapsingToolbar != null) {
            collapsingToolbar.title = title
        } else {
            setTitle(title)
        }
    }
}
