/*
 * Runs a four-page onboarding wizard in a ViewPager2 whose swiping is turned off, so pages change
 * only through the next/finish button and the back callback. A page-change callback keeps the
 * progress bar and the button style in step with the current page. A tap on the last page records
 * that onboarding was viewed and opens MainActivity. Each page fragment gets its icon, title and
 * text from an arguments Bundle written by OnboardingContent.intoBundle and read back by
 * fromBundle. A ViewModel flag stops the tutorial-start events from repeating when the activity is
 * recreated.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evvolin.usarec.asvab.data.ASVABSettings
import com.evvolin.usarec.asvab.databinding.ActivityOnboardingBinding
import com.evvolin.usarec.asvab.databinding.ViewOnboardingBinding
import com.evvolin.usarec.asvab.view.finishStyle
import com.evvolin.usarec.asvab.view.nextStyle

/**
 * Logs a non-fatal problem to logcat and Crashlytics.
 */
private fun logProblem(message: String, name: Analytics.Problem.Name = Analytics.Problem.Name.Controller) {
    Analytics.Problem.log(name, message)
}

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Scoped to the activity by viewModels(), so it survives rotation; the page-zero flag lives
     * here rather than in a field of the activity for that reason.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    private lateinit var adapter: ScreenSlidePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // With swiping off, every page change passes through the click listener or the back
        // callback, so the click listener logs tutorial progress for each step forward.
        binding.pager.isUserInputEnabled = false
        adapter = ScreenSlidePagerAdapter(this)

        // The bar counts pages reached: with four pages max is 4, so page 0 shows 1 and the last
        // page fills the bar.
        binding.progressBar.setProgress(0, false)
        binding.progressBar.max = adapter.onboardingContent.size
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.progressBar.setProgress(position + 1, true)
                // The button style follows the position; for example, on position 3 of 4 the test
                // 3 + 1 < 4 fails, so the button takes the finish style.
                binding.pager.adapter?.also { pageAdapter ->
                    if (binding.pager.currentItem + 1 < pageAdapter.itemCount) {
                        binding.nextFinish.nextStyle()
                    } else {
                        binding.nextFinish.finishStyle()
                    }
                } ?: logProblem("Adapter is null on page change")
            }
        })

        binding.nextFinish.setOnClickListener {
            // This is the same test as the page callback, so the button's action always matches
            // its style.
            if (binding.pager.currentItem + 1 < adapter.itemCount) {
                // To animate to the next step in the wizard, simply get the ViewPager
                // and set its current item to be the next item (i.e., step)
                binding.pager.currentItem += 1
                // This runs after the increment, so it logs the title of the page just shown; page
                // 0 is logged separately at startup.
                Analytics.Event.logTutorialProgress(
                    adapter.onboardingContent[binding.pager.currentItem].title
                )
            } else {
                Analytics.Event.logTutorialEnd()
                // The viewed flag is stored before MainActivity starts and this activity finishes.
                ASVABSettings.setViewedOnboarding(this, true)
                startActivity(
                    Intent(this, MainActivity::class.java)
                )
                finish()
            }
        }

        // The flag keeps the start and first-page events from being logged again when the activity
        // is recreated.
        if (!viewModel.hasLoggedPageZero) {
            Analytics.Event.logTutorialStart()
            Analytics.Event.logTutorialProgress(adapter.onboardingContent[0].title)
            viewModel.hasLoggedPageZero = true
        }

        // Back on the first page closes the wizard; otherwise it steps back one page, which stands
        // in for the disabled swipe.
        onBackPressedDispatcher.addCallback {
            if (binding.pager.currentItem == 0) {
                finish()
            } else {
                binding.pager.currentItem -= 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.Onboarding, this)
    }

    /**
     * A simple pager adapter that represents 4 fragments in
     * sequence.
     */
    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * The order of this list sets the page order, the item count and the progress bar maximum;
         * getString works here because the adapter is an inner class of the activity.
         */
        val onboardingContent = listOf(
            OnboardingContent(
                R.drawable.icon_onboarding_asvab,
                getString(R.string.title_onboarding_about_asvab),
                getString(R.string.text_onboarding_about_asvab)
            ),
            OnboardingContent(
                R.drawable.icon_onboarding_challenge,
                getString(R.string.title_onboarding_about_app),
                getString(R.string.text_onboarding_about_app)
            ),
            OnboardingContent(
                R.drawable.icon_onboarding_how,
                getString(R.string.title_onboarding_about_details),
                getString(R.string.text_onboarding_about_details)
            ),
            OnboardingContent(
                R.drawable.icon_onboarding_final,
                getString(R.string.title_onboarding_about_wrapup),
                getString(R.string.text_onboarding_about_wrapup)
            )
        )

        override fun getItemCount(): Int = onboardingContent.size

        override fun createFragment(position: Int): Fragment {
            // Positions run from 0 to itemCount - 1, so they index the list directly.
            return OnboardingContentFragment.newInstance(onboardingContent[position])
        }
    }

    class OnboardingContentFragment : Fragment() {
        lateinit var binding: ViewOnboardingBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // attachToRoot is false because the pager adds the returned view itself.
            binding = ViewOnboardingBinding.inflate(inflater, container, false)

            // Arguments may be null; fromBundle then falls back to defaults and logs a problem
            // rather than throwing.
            val content = OnboardingContent.fromBundle(arguments)
            binding.onboardingIcon.setImageResource(content.icon)
            binding.onboardingTitle.text = content.title
            binding.onboardingText.text = content.text

            return binding.root
        }

        override fun onResume() {
            super.onResume()
            Analytics.Event.logView(Analytics.Page.OnboardingPage, requireActivity())
            // Sending a focus event on resume lets screen readers announce the newly current page.
            binding.onboardingContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        companion object {
            fun newInstance(onboardingContent: OnboardingContent) =
                OnboardingContentFragment().apply {
                    arguments = Bundle().apply {
                        onboardingContent.intoBundle(this)
                    }
                }
        }
    }

    class OnboardingViewModel : ViewModel() {
        /**
         * Starts false and is set once, after the start and page-zero events are logged.
         */
        var hasLoggedPageZero = false
    }

    class OnboardingContent(
        val icon: Int,
        val title: String,
        val text: String
    ) {
        /**
         * The keys are shared with fromBundle, so the two must stay in sync.
         */
        fun intoBundle(bundle: Bundle) {
            bundle.apply {
                putInt(DRAWABLE_RES, icon)
                putString(TITLE, title)
                putString(TEXT, text)
            }
        }

        override fun toString(): String {
            return "OnboardingContent(icon=$icon, title='$title', text='$text')"
        }

        companion object {
            private const val DRAWABLE_RES = "drawableRes"
            private const val TITLE = "title"
            private const val TEXT = "text"

            /**
             * A missing icon reads as -1 and missing strings read as empty; any of these triggers
             * a logged problem, but the content is still returned.
             */
            fun fromBundle(bundle: Bundle?): OnboardingContent {
                val content = OnboardingContent(
                    icon = bundle?.getInt(DRAWABLE_RES, -1) ?: -1,
                    title = bundle?.getString(TITLE) ?: "",
                    text = bundle?.getString(TEXT) ?: ""
                )

                if (
                    content.icon == -1 ||
                    content.title.isEmpty() ||
                    content.text.isEmpty()
                ) {
                    logProblem("Onboarding Content is invalid $content")
                }

                return content
            }
        }
    }
}
