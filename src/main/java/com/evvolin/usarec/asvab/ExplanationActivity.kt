/*
 * Shows one question and its explanation, chosen by an identifier in the launching intent. The
 * identifier goes into a view model, and the repository's content LiveData is searched for a
 * question with a matching identifier. A match is pushed into the view model's LiveData, and the
 * observer of that LiveData fills the image list and both HTML views. The scroll view starts
 * transparent and is faded in, with the explanation sprung upward, only after both HTML views
 * report that they have loaded. A shared flag tracks that pair of load callbacks. If the intent
 * has no identifier, the activity logs a problem and returns to the initial activity.
 */
package com.evvolin.usarec.asvab

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.MediaKind
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.databinding.ActivityExplainationBinding

class ExplanationActivity : RepositoryLinkedActivity() {

    companion object {
        const val EXPLANATION_QUESTION_ID = "question_id"
    }

    /**
     * The view model holds the identifier and the question that was found, so both are kept across
     * configuration changes.
     */
    class ExplanationViewModel: ViewModel() {
        var questionID: String? = null
        var questionData = MutableLiveData<Question>()
    }
    private val viewModel: ExplanationViewModel by viewModels()

    private lateinit var binding: ActivityExplainationBinding

    // When one WebView is finished loading its content (vs being cached) the other sometimes
    // hasn't finished loading. This causes the size of one WebView to be different.
    private var isOneWebViewLoaded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.questionID = intent.getStringExtra(EXPLANATION_QUESTION_ID)
        // An empty placeholder view is set before leaving so the activity has content while it
        // returns to the initial activity.
        if(viewModel.questionID == null) {
            Analytics.Problem.log(Analytics.Problem.Name.Controller, "Started ExplanationActivity without a questionID")
            setContentView(View(this))
            returnToInitialActivity()
            return
        }

        binding = ActivityExplainationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Set content for the question
        DataRepository.content.observe(this) { content: Content? ->
            if(content == null) {
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Content is null")
                return@observe
            } else {
                // The flag is checked only after both loops have finished, so a problem is logged
                // only when no section holds the identifier.
                var questionDataFound = false
                for (section in content.sections) {
                    for(question in section.questions) {
                        if(question.identifier == viewModel.questionID) {
                            setToolbarTitle(section.name)
                            viewModel.questionData.value = question
                            questionDataFound = true
                            break
                        }
                    }
                }
                if(!questionDataFound) {
                    Analytics.Problem.log(Analytics.Problem.Name.Controller, "Question not found in content")
                    return@observe
                }
            }
        }

        // Make the content not visible at first but animate it in later
        binding.scrollView.alpha = 0f
        // This runs again for each new question value, for example when the repository emits new
        // content.
        viewModel.questionData.observe(this) { question ->
            addMedia(question)
            setHTMLContent(question)
        }

        // Set up the toolbar
        setSupportActionBar(findViewById<Toolbar?>(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.Lesson, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both load callbacks share isOneWebViewLoaded, and the flag is reset first. The first
     * callback sets it to true. The second callback sees true, resizes and shows the content, then
     * clears the flag. The layout is therefore fixed once per pair of loads, whichever view
     * finishes first.
     */
    private fun setHTMLContent(question: Question) {
        isOneWebViewLoaded = false
        Theming.setupHTMLText(
            binding.questionText,
            question.text,
            R.color.text_primary,
            R.color.background_bar) {
            if(isOneWebViewLoaded) {
                fixWebViewLayoutSize()
                isOneWebViewLoaded = false
            } else {
                isOneWebViewLoaded = true
            }
        }
        Theming.setupHTMLText(binding.explanation,
            question.explanation,
            R.color.text_secondary,
            R.color.background_primary) {
            if(isOneWebViewLoaded) {
                fixWebViewLayoutSize()
                isOneWebViewLoaded = false
            } else {
                isOneWebViewLoaded = true
            }
        }

        // Set the accessibility text for the text views
        // (the content in the WebViews isn't accessible)
        binding.questionTextAccessibilityOverlay.contentDescription = Theming.textFromHtmlFormattedText(question.text)
        // The plain text in the overlays lets screen readers read content that the WebViews do not
        // expose.
        binding.explanationAccessibilityOverlay.contentDescription = Theming.textFromHtmlFormattedText(question.explanation)
    }

    private fun addMedia(question: Question) {
        // Views added for an earlier question are cleared so that repeated emissions do not
        // duplicate the images.
        binding.images.removeAllViews()
        for(media in question.media) {
            // Media of any kind other than Image is skipped.
            if(media.kind == MediaKind.Image) {
                val inflater = LayoutInflater.from(this)
                val questionImage = inflater
                    .inflate(R.layout.question_image, binding.images, false) as ConstraintLayout
                val image = questionImage.findViewById<ImageView>(R.id.image)
                image.setImageResource(media.getIDFromImageLocation(this))
                image.contentDescription = media.caption
                binding.images.addView(questionImage)
            }
        }
    }

    /**
     * Call this whenever the amount of content in the WebView changes.
     */
    private fun fixWebViewLayoutSize() {
        // Ask the text views for new layouts based on the new heights of the WebViews
        binding.questionContent.requestLayout()
        // The layouts are refreshed before the fade starts, so the content appears at its
        // corrected height.
        binding.explanation.requestLayout()

        // Animate them in
        binding.scrollView.animate().alpha(1f).setDuration(100).start()
        // Posting waits for the next layout pass. The explanation then fades in after a 600 ms
        // delay, and the anticipate interpolator dips slightly below its start before rising.
        binding.explanation.post {
            binding.explanation
                .animate()
                .setStartDelay(600)
                .alpha(1f)
                .setDuration(200)
                .setInterpolator(AnticipateInterpolator())
                .start()
        }

        // Spring the explanation up
        SpringAnimation(binding.explanation, DynamicAnimation.TRANSLATION_Y, 0F).apply {
            // A damping ratio of 0.7 is below 1, so the explanation overshoots its resting
            // position slightly before it settles at a translation of 0.
            spring.setDampingRatio(0.7f)
            // The 2000 dp velocity is converted to pixels. At a display density of 2, for example,
            // that is 4000 pixels per second.
            setStartVelocity(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2000F,
                resources.displayMetrics))
        }.start()
    }

}
