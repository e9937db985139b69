/*
 * Shows one question of the in-progress challenge as a page chosen by a position argument, with
 * its images, HTML text and shuffled answer buttons. Each instance observes the activity-scoped
 * view model's current page: when that page equals its position it slides its answer buttons on,
 * and once the page moves past it, it stops observing. The view is filled from DataRepository's
 * in-progress challenge. Tapping an answer records it on the challenge item, republishes the
 * challenge, styles and animates the result and disables every button. After 900 ms the buttons
 * slide off, and at 1000 ms the current page is incremented, which makes the next page's fragment
 * slide its buttons on.
 */
package com.evvolin.usarec.asvab

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.MediaKind
import com.evvolin.usarec.asvab.data.unmanaged.Answer
import com.evvolin.usarec.asvab.data.unmanaged.Challenge
import com.evvolin.usarec.asvab.data.unmanaged.Question
import com.evvolin.usarec.asvab.databinding.QuestionLayoutBinding
import com.evvolin.usarec.asvab.ui.Animations
import com.evvolin.usarec.asvab.view.correctStyle
import com.evvolin.usarec.asvab.view.incorrectStyle
import com.evvolin.usarec.asvab.view.questionStyle

class QuestionFragment : Fragment() {

    companion object {
        const val POSITION = "POSITION"

        /**
         * The position is kept in the arguments bundle, which the fragment manager restores on
         * recreation; setupUI returns early if no arguments are present.
         */
        fun newInstance(position: Int): QuestionFragment {
            val frag = QuestionFragment()
            val bundle = Bundle()
            bundle.putInt(POSITION, position)
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Assigned in onCreate before it is registered, so removePageChangeListener always finds it
     * initialised.
     */
    private lateinit var onPageIndexChangeListener: Observer<Int>
    private var binding: QuestionLayoutBinding? = null
    private val viewModel by activityViewModels<ChallengeActivity.ChallengeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For position 3: page 3 animates the buttons on, page 4 or later removes this observer,
        // and page 2 does nothing. With no arguments the equality check fails, and any page above
        // 0 removes the observer.
        onPageIndexChangeListener = Observer {
            if (arguments?.getInt(POSITION) == it) {
                animateButtonsOnOrOffScreen(true)
            } else if (it > arguments?.getInt(POSITION) ?: 0) {
                removePageChangeListener()
            }
        }
        viewModel.currentPage.observe(this, onPageIndexChangeListener)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.question_layout, parent, false)
        // bind can return null; the bare inflated root is then returned without setup.
        val binding = DataBindingUtil.bind<QuestionLayoutBinding>(root)
        this.binding = binding

        // With no challenge in progress the page keeps the unfilled layout.
        val challenge = DataRepository.inProgressChallenge.value

        if (binding != null && challenge != null) {
            setupUI(binding, challenge)
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        Analytics.Event.logView(Analytics.Page.Question, requireActivity())
        // Moving accessibility focus to the top content on each resume makes screen readers start
        // at the question.
        binding?.topContent?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    private fun setupUI(questionBinding: QuestionLayoutBinding, challenge: Challenge) {

        // Reset to the primary background here; the text callback below switches it to
        // background_bar once the text is set.
        questionBinding.questionText.setBackgroundResource(R.color.background_primary)

        val position = arguments?.getInt(POSITION) ?: return
        // The position must be a valid index into the challenge's items, or this throws.
        val question = challenge.items[position].question

        //Remove all exisiting images and replace
        questionBinding.images.removeAllViews()
        for (media in question.media) {
            // Only image media are shown; any other kind is skipped.
            if (media.kind == MediaKind.Image) {
                val questionImage = LayoutInflater.from(questionBinding.images.context).inflate(R.layout.question_image, questionBinding.images, false) as ConstraintLayout
                val image = questionImage.findViewById<ImageView>(R.id.image)
                image.setImageResource(media.getIDFromImageLocation(questionBinding.images.context))
                image.contentDescription = media.caption
                questionBinding.images.addView(questionImage)
            }
        }

        // Screen readers get a plain-text version of the HTML question from this overlay.
        binding?.questionAccessibilityOverlay?.contentDescription = Theming.textFromHtmlFormattedText(question.text)

        Theming.setupHTMLText(questionBinding.questionText, question.text, R.color.text_primary,
            R.color.background_bar) {

                // Sizes the top content so it reaches about the middle of the visible frame. For
                // example, an 1800 px visible height gives a 900 px target, and a scroll view top
                // at 200 px on screen gives a minimum height of 700 px.
                val r = Rect()
                // r will be populated with the coordinates of your view that area still visible.
                questionBinding.scrollView.getWindowVisibleDisplayFrame(r)
                val screenHeight = r.height()
                val topContentAvailableHeight = (screenHeight) / 2
                val imageArea = IntArray(2)
                questionBinding.scrollView.getLocationOnScreen(imageArea)
                val topOfImage = imageArea[1]
                questionBinding.topContent.minimumHeight = topContentAvailableHeight - topOfImage
                questionBinding.topContent.minHeight = topContentAvailableHeight - topOfImage
                questionBinding.topContent.requestLayout()
                questionBinding.questionText.setBackgroundResource(R.color.background_bar)
            }

        setupAnswers(questionBinding, question, position)
    }

    private fun setupAnswers(binding: QuestionLayoutBinding, question: Question, position: Int) {
        binding.answers.removeAllViews()
        // The incorrect answers are copied into a new list, so adding the correct answer and
        // shuffling leaves the question's own list unchanged. The order is reshuffled each time
        // the view is created.
        val answers = question.incorrectAnswers.toMutableList()

        answers.add(question.correctAnswer)
        answers.shuffle()
        for (answer in answers) {
            val button = LayoutInflater.from(binding.answers.context).inflate(R.layout.multiline_button, binding.answers, false) as AppCompatTextView
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = getMaterialGridMargin(resources) + dpToPx(16)
            layoutParams.marginEnd = getMaterialGridMargin(resources) + dpToPx(16)
            button.text = answer.text
            button.questionStyle()
            button.isClickable = true
            button.setOnClickListener {
                val challenge = DataRepository.inProgressChallenge.value
                if (challenge != null) {
                    // The answer is stored on the item, and the same challenge object is then
                    // assigned back to inProgressChallenge so observers of that value are
                    // notified.
                    challenge.items[position].answer(answer)
                    DataRepository.inProgressChallenge.value = challenge
                    Analytics.Event.logAnswerToQuestionWithID(question.identifier, answer == question.correctAnswer, answer.text)
                } else {
                    logProblem(Analytics.Problem.Name.Controller, "Cannot update answer no challenge found")
                }
                // The result is shown even when no challenge was found to record it on.
                displayResult(answer, question, button, binding)

                // The 900 ms slide-off finishes before the 1000 ms page advance; a second tap
                // cannot schedule these again because displayResult has made every button
                // non-clickable.
                button.postDelayed({
                    animateButtonsOnOrOffScreen(false)
                }, 900)

                button.postDelayed({
                    advanceToNextQuestion()
                }, 1000)
            }
            binding.answers.addView(button)
        }
    }

    private fun advanceToNextQuestion() {
        // If the current page is null, it stays null.
        this.viewModel.currentPage.value = this.viewModel.currentPage.value?.plus(1)
    }

    private fun displayResult(selectedAnswer: Answer, question: Question, button: AppCompatTextView, binding: QuestionLayoutBinding) {
        binding.scrollView.isVerticalScrollBarEnabled = false
        var isCorrectAnswer = false
        // Correctness is judged by answer text here, while the click handler's analytics call
        // compares the Answer objects directly.
        if (selectedAnswer.text == question.correctAnswer.text) {
            isCorrectAnswer = true
            button.correctStyle()
            Animations.startSpringBounceAnimation(
                view = button,
                dampingRatio = 0.35f,
                initialVelocity = 1.8f
            )
        } else {
            button.incorrectStyle()
            // A spring on translationX back to 0, started at -2000 dp/s converted to px, gives a
            // leftward shake that settles at the button's resting position.
            val velocity = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -2000f,
                resources.displayMetrics
            )
            val animation = SpringAnimation(button, DynamicAnimation.TRANSLATION_X, 0f).apply {
                spring.dampingRatio = 0.35f
                setStartVelocity(velocity)
            }
            animation.start()
        }

        var correctAnswerFound = false
        // Every button whose text matches the correct answer is highlighted, so a duplicate text
        // would highlight more than one button.
        for (childView in binding.answers) {
            if (childView is AppCompatTextView) {
                if (childView.text.toString() == question.correctAnswer.text) {
                    childView.correctStyle()
                    correctAnswerFound = true
                }
            }
            childView.isClickable = false
        }

        // Reaching this means no child's text matched the correct answer.
        if (!correctAnswerFound) {
            logProblem(Analytics.Problem.Name.Controller, "Failure to highlight correct answer, not found")
        }

        if (isCorrectAnswer) {
            binding.questionAccessibilityOverlay.announceForAccessibility(button.context.getText(R.string.challenge_correct_answer_accessibility_announcement))
        } else {
            binding.questionAccessibilityOverlay.announceForAccessibility(button.context.getText(R.string.challenge_incorrect_answer_accessibility_announcement))
        }
    }

    private fun animateButtonsOnOrOffScreen(animateOn: Boolean) {
        val binding = binding

        if (binding == null) {
            logProblem(Analytics.Problem.Name.Controller, "View binding is null when animating answers")
            return
        }

        // On: buttons snap to x = screen width with alpha 0, then move to 0 and fade to 1. Off:
        // they snap to 0 with alpha 1, then move to minus the screen width and fade to 0. The
        // width comes from the system display metrics.
        val to: Int = if (animateOn) { Resources.getSystem().displayMetrics.widthPixels } else { 0 }
        val from: Int = if (animateOn) { 0 } else { Resources.getSystem().displayMetrics.widthPixels* -1 }
        val alphaFrom = if (animateOn){
            0f
        } else {
            1f
        }

        val alphaTo = if (animateOn){
            1f
        } else {
            0f
        }

        val interpolator: BaseInterpolator = if (animateOn){
            AnticipateOvershootInterpolator()
        } else {
            OvershootInterpolator()
        }

        var counter = 0
        for (answerView in binding.answers) {
            // A zero duration snaps each button to its start state before the delayed animation.
            answerView.animate().alpha(alphaFrom).translationX(to.toFloat()).setDuration(0).start()
            // Every runnable reads the shared counter when it runs. They run in posting order
            // after 66 ms, so the buttons start at 0, 66 and 133 ms, and each fade begins 30 ms
            // after its slide.
            answerView.postDelayed({
                answerView.animate().translationX(from.toFloat()).setDuration(750).setInterpolator(interpolator)
                    .setStartDelay(((counter) * 66.6f).toLong()).start()
                answerView.animate().alpha(alphaTo).setDuration(500).setStartDelay(30 + ((counter) * 66.6f).toLong()).start()
                counter += 1
            }, 66)
        }
    }

    private fun removePageChangeListener() {
        // Without this, later page changes would keep delivering to this fragment's observer.
        viewModel.currentPage.removeObserver(onPageIndexChangeListener)
    }

    // Logs the message and records a non-fatal exception matching the problem kind
    private fun logProblem(name: Analytics.Problem.Name, message: String) {
        Analytics.Problem.log(name, message)
    }
}
