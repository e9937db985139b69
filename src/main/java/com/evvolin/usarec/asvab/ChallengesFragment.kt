/*
 * Shows the challenge sections in a list under a rank header whose progress bar and badges animate
 * when the score or level changes. onCreate subscribes to the repository's content, and each
 * emission is stored in the view model. It is also pushed to the adapter and header if
 * onCreateView has already built them, and compared with the stored score and level to set change
 * flags. The bar then animates to the new percentage, and when it arrives, animateRank bounces the
 * changed parts and clears the flags. Keeping content, score, level and flags in the view model
 * means a recreated view starts from the last content and does not re-flag unchanged values.
 */
package com.evvolin.usarec.asvab

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.usarec.asvab.data.DataRepository
import com.evvolin.usarec.asvab.data.Levels
import com.evvolin.usarec.asvab.data.unmanaged.Content
import com.evvolin.usarec.asvab.databinding.RankHeaderBinding
import com.evvolin.usarec.asvab.ui.Animations
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A fragment to display a list of [Section]s.
 */
class ChallengesFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SectionRecyclerViewAdapter
    private lateinit var rankBinding: RankHeaderBinding

    /**
     * Scoped to this fragment, so the stored values survive configuration changes that recreate
     * the fragment's views.
     */
    private val viewModel: ChallengesFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataRepository.content.observe(this) { content ->
            if (content != null) {
                viewModel.content = content
                // Content can arrive before onCreateView has run, so the adapter and header are
                // only updated once they exist; onCreateView seeds them from viewModel.content
                // instead.
                if (::adapter.isInitialized) adapter.updateContent(content)
                if (::rankBinding.isInitialized) rankBinding.data = content

                // currentScore starts at -1, so the first emission with any score of 0 or higher
                // counts as a change and later triggers the score bounce.
                if (viewModel.currentScore != content.score) {
                    viewModel.scoreChanged = true
                    viewModel.currentScore = content.score
                }

                if (viewModel.currentLevel != Levels.level(content.score)) {
                    viewModel.levelChanged = true
                    viewModel.currentLevel = Levels.level(content.score)
                }

                Analytics.Event.setValue(viewModel.currentLevel.toString(), Analytics.UserProperty.UserLevel)

                // A zero delay still defers the animation to a later pass of the main thread's
                // message queue rather than running it inside the observer callback.
                rankBinding.root.postDelayed({
                    // A fraction of 0.375 from Levels becomes 37 here, since toInt truncates.
                    val nextLevelProgress = Levels.progressToNextLevel(content.score).times(100).toInt()

                    val barAnimation =
                        ValueAnimator.ofInt(rankBinding.rankBar.progress, nextLevelProgress).apply {
                            duration = 1000
                            addUpdateListener { animation ->
                                rankBinding.rankBar.progress = animation.animatedValue as Int
                                // The final animated value equals the target, so the rank bounce
                                // runs when the bar reaches its new progress.
                                if (nextLevelProgress == animation.animatedValue) {
                                    animateRank()
                                }
                            }
                        }

                    barAnimation.start()
                }, 0)
            } else {
                Analytics.Problem.log(Analytics.Problem.Name.Controller, "Content is null")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_challenges_list, container, false)

        recyclerView = rootView.findViewById<RecyclerView>(R.id.list)
        adapter = SectionRecyclerViewAdapter(viewModel.content)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        rankBinding = RankHeaderBinding.bind(rootView.findViewById(R.id.rank_header))
        rankBinding.data = viewModel.content

        setToolbarTitle(rootView, getString(R.string.title_challenges))
        return rootView
    }

    /**
     * Landscape phones title a plain Toolbar and other layouts a CollapsingToolbarLayout; if the
     * lookup finds no view, the title stays unset.
     */
    private fun setToolbarTitle(rootView: View, title: String) =
        if (resources.getBoolean(R.bool.isPhoneInLandscape)) {
            rootView.findViewById<Toolbar?>(R.id.toolbar)?.title = title
        } else {
            rootView.findViewById<CollapsingToolbarLayout?>(R.id.collapsing_toolbar)?.title = title
        }

    private fun animateRank() {
        // Each flag is cleared after its bounce, so one change animates once even if several
        // emissions follow with the same score.
        if (viewModel.levelChanged) {
            Animations.startSpringBounceAnimation(rankBinding.icon, 0.25f, 2f)
            Animations.startSpringBounceAnimation(rankBinding.level, 0.25f, 4f)
            viewModel.levelChanged = false
        }
        if (viewModel.scoreChanged) {
            Animations.startSpringBounceAnimation(rankBinding.score, 0.25f, 2f)
            viewModel.scoreChanged = false
        }
    }

    companion object {

        @JvmStatic
        fun newInstance() = ChallengesFragment()
    }

    class ChallengesFragmentViewModel : ViewModel() {
        var levelChanged = false
        var scoreChanged = false
        var currentLevel = 0
        var currentScore = -1
        var content = Content(0, emptyList())
    }
}
