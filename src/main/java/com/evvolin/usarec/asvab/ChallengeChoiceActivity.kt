/*
 * Shows one section's challenge progress and lets the user start a quick or timed challenge for
 * it. onCreate reads the section identifier from the launching intent and leaves for the initial
 * activity if it is missing. Otherwise it observes the repository content, and on each emission it
 * finds the matching section and rebuilds the binding data, toolbar title, stat cells, buttons and
 * accessibility summary. The view model keeps the chosen section for startChallenge, and statsList
 * keeps the stat value views that animateData bounces. Choosing a challenge logs analytics, has
 * the repository generate an in-progress challenge, then opens ChallengeActivity and finishes this
 * screen.
 */
package com.evvolin.usarec.asvab

import android.content.Intent
import android.icu.text.NumberFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.managed.ChallengeType
import com.evvolin.usarec.asvab.data.unmanaged.Section
import com.evvolin.usarec.asvab.databinding.ChallengeModeButtonsBinding
import com.evvolin.usarec.asvab.databinding.ChallengeProgressBinding
import com.evvolin.usarec.asvab.databinding.ChallengeProgressStatBinding
import com.evvolin.usarec.asvab.ui.Animations
import com.evvolin.usarec.asvab.ui.ProgressBindingObject
import java.util.Locale

class ChallengeChoiceActivity : RepositoryLinkedActivity() {
  private lateinit var binding: ChallengeProgressBinding
  private val viewModel: ChallengeModeViewModel by viewModels()
  /**
   * Filled by setStats with the value views returned by addStat and read by animateData; setStats
   * clears it first so views from an earlier content emission are dropped.
   */
  private val statsList: MutableList<View> = ArrayList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra falls back to NOT_FOUND, the view model's own default, so one comparison
    // covers both an absent and an unset identifier.
    viewModel.sectionIdentifier = intent.getStringExtra(SECTION_ID) ?: NOT_FOUND

    if (viewModel.sectionIdentifier == NOT_FOUND) {
      logProblem(Analytics.Problem.Name.Controller, "Started ChallengeChoiceActivity without a valid sectionID")
      // A blank View is set as content and the method returns before binding is assigned or the
      // real layout is inflated.
      setContentView(View(this))
      returnToInitialActivity()
      return
    }

    setContentView(R.layout.activity_challenge_mode)
    binding = ChallengeProgressBinding.bind(findViewById(R.id.challenge_mode_content_root))

    binding.numberFormat = NumberFormat.getNumberInstance()
    binding.percentFormat = NumberFormat.getPercentInstance()

    // Runs on every content emission, so stats and buttons are rebuilt each time; checking any()
    // first keeps first() from throwing when no section matches.
    DataRepository.content.observe(this) { content ->
      content?.let { c ->
        if (c.sections.any { section ->
          section.identifier == viewModel.sectionIdentifier
        }) {
          // If several sections share the identifier, the first one in list order is used.
          viewModel.section = c.sections.first { section ->
            section.identifier == viewModel.sectionIdentifier
          }
          viewModel.section?.let { sec ->
            binding.data = ProgressBindingObject.from(this, sec)
            setToolbarTitle(sec.name)
            setStats(sec)
            setButtons(sec)
            setContentDescription(binding, sec)
          }
        } else {
          logProblem(Analytics.Problem.Name.Controller, "Section not found")
        }
      } ?: logProblem(Analytics.Problem.Name.Controller, "Content is null")
    }

    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.setDisplayShowHomeEnabled(true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  // Logs a non-fatal problem to logcat and Crashlytics
  private fun logProblem(name: Analytics.Problem.Name, reason: String) {
    Analytics.Problem.log(name, reason)
  }

  private fun setContentDescription(
    binding: ChallengeProgressBinding,
    sec: Section
  ) {
    // set details of the stats on the screen to be read on talkback for the android a11y
    binding.mainContentPortrait.contentDescription = getString(
      R.string.text_challenge_summary_accessibility,
      sec.score(),
      NumberFormat.getPercentInstance().format(sec.questionsAnsweredCorrectlyRatio),
      sec.highScore,
      sec.numberOfAnsweredQuestions,
      sec.mostContiguousCorrectAnswers
    )
  }

  override fun onStart() {
    super.onStart()

    // Runs on every onStart, so the bounce replays whenever the screen becomes visible again.
    animateData()
  }

  override fun onResume() {
    super.onResume()
    Analytics.Event.logView(Analytics.Page.ChallengeTypeSelection, this)
  }

  override fun onDestroy() {
    statsList.clear()
    super.onDestroy()
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      onBackPressedDispatcher.onBackPressed()
      true
    }

    else -> {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Delays nest, so the score bounces 600 ms after the call, the percentage at 700 ms and the
   * stats at 800 ms; the stats step uses whatever statsList holds at that moment.
   */
  private fun animateData() {
    // staggered bounce of the score, the percentage and then the stats
    binding.root.postDelayed(
      {
        Animations.startSpringBounceAnimation(binding.score, 0.35f, 4f)
        binding.root.postDelayed(
          {
            Animations.startSpringBounceAnimation(
              binding.percentCorrect,
              0.35f,
              2.4f
            )
          },
          100L
        )
        binding.root.postDelayed(
          {
            statsList.forEach {
              Animations.startSpringBounceAnimation(it, 0.35f, 2.4f)
            }
          },
          200L
        )
      },
      600L
    )
  }

  private fun setButtons(sec: Section) {
    // Clearing first matters because the inflate below attaches to binding.buttons, so each
    // content emission would otherwise add another row of buttons.
    binding.buttons.removeAllViews()
    val inflater = LayoutInflater.from(this)
    val buttonsBinding = DataBindingUtil.inflate<ChallengeModeButtonsBinding>(
      inflater,
      R.layout.challenge_mode_buttons,
      binding.buttons,
      true
    )

    buttonsBinding.section = sec
    buttonsBinding.quickChallenge.setOnClickListener {
      startChallenge(ChallengeType.Quick)
    }
    buttonsBinding.timedChallenge.setOnClickListener {
      startChallenge(ChallengeType.Timed)
    }

    // The timed button starts 100 ms after the quick one, giving a staggered slide-in.
    Animations.startSlideUpAnimation(buttonsBinding.quickChallenge, 400f, 200L)
    Animations.startSlideUpAnimation(buttonsBinding.timedChallenge, 400f, 300L)
  }

  private fun setStats(sec: Section) {
    binding.stats.removeAllViews()
    statsList.clear()
    // Locale.US keeps the digits ASCII whatever the device locale is.
    statsList += addStat(
      binding,
      getString(R.string.text_challenge_high_score),
      String.format(Locale.US, "%d", sec.highScore)
    )
    statsList += addStat(
      binding,
      getString(R.string.text_challenge_progress),
      getString(
        R.string.text_challenge_number_of_number,
        sec.numberOfAnsweredQuestions,
        sec.questions.size
      )
    )
    statsList += addStat(
      binding,
      getString(R.string.text_challenge_longest_streak),
      String.format(Locale.US, "%d", sec.mostContiguousCorrectAnswers)
    )
  }

  private fun startChallenge(challengeType: ChallengeType) {
    // With no section, because content has not arrived or no section matched, only a problem is
    // logged and nothing starts.
    viewModel.section?.also { sec ->
      val intent = Intent(this, ChallengeActivity::class.java)
      challengeType.name.lowercase(Locale.US).also {
        Analytics.Event.logSelection(
          it,
          Analytics.ContentType.ChallengeType
        )
      }
      "${sec.name}-${challengeType.name.lowercase(Locale.US)}".also {
        Analytics.Event.logSelection(
          it,
          Analytics.ContentType.ChallengeTypePerSection
        )
      }
      Analytics.Event.logStartOf(
        "${sec.name}-${challengeType.name.lowercase(Locale.US)}"
      )
      // The in-progress challenge is generated before ChallengeActivity is launched, and finish
      // removes this screen from the back stack.
      DataRepository.generateInProgressChallenge(sec, challengeType)
      startActivity(intent)
      finish()
    } ?: logProblem(Analytics.Problem.Name.Controller, "Cannot start challenge, section is null")
  }

  /**
   * Being a ViewModel, it survives configuration changes, so the found section is kept across
   * rotation; onCreate still re-reads the identifier from the intent.
   */
  class ChallengeModeViewModel : ViewModel() {
    var section: Section? = null
    var sectionIdentifier: String = NOT_FOUND
  }

  companion object {
    const val SECTION_ID = "section id"
    private const val NOT_FOUND = "not found"

    /**
     * Inflates one stat cell with zero width and weight 1 so the cells split the row evenly,
     * appends it to binding.stats, and returns the value view rather than the cell root so only
     * the number bounces.
     */
    fun addStat(binding: ChallengeProgressBinding, label: String, value: String): View {
      val statBinding = ChallengeProgressStatBinding.inflate(LayoutInflater.from(binding.root.context))
      statBinding.title.text = label
      statBinding.text.text = value
      statBinding.root.layoutParams =
        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).also {
          it.weight = 1f
        }
      binding.stats.addView(statBinding.root)
      return statBinding.text
    }
  }
}
