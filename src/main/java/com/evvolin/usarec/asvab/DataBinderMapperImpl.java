/*
 * Creates the generated binding object for a layout by mapping resource ids and root-view tags to
 * binding classes. A layout resource id is first turned into a dense local code from 1 to 18
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that code then checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding, throwing when the tag
 * differs. Two overloads serve one root view or an array of roots. getLayoutId goes the other way,
 * from tag to resource id, and convertBrIdToString turns a BR id into its property name.
 */
package com.evvolin.usarec.asvab;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvolin.usarec.asvab.databinding.ActivityChallengeBindingImpl;
import com.evvolin.usarec.asvab.databinding.ActivityExplainationBindingImpl;
import com.evvolin.usarec.asvab.databinding.ActivityInitialBindingImpl;
import com.evvolin.usarec.asvab.databinding.ActivityOnboardingBindingImpl;
import com.evvolin.usarec.asvab.databinding.AsvabButtonInternalBindingImpl;
import com.evvolin.usarec.asvab.databinding.ChallengeModeButtonsBindingImpl;
import com.evvolin.usarec.asvab.databinding.ChallengeProgressBindingImpl;
import com.evvolin.usarec.asvab.databinding.ChallengeProgressStatBindingImpl;
import com.evvolin.usarec.asvab.databinding.FixedAppBarLayoutLandscapePhoneBindingImpl;
import com.evvolin.usarec.asvab.databinding.FixedAppBarLayoutPortraitTabletBindingImpl;
import com.evvolin.usarec.asvab.databinding.FragmentStudyPlanListBindingImpl;
import com.evvolin.usarec.asvab.databinding.ListCellChallengesBindingImpl;
import com.evvolin.usarec.asvab.databinding.ListCellQuestionStudyGuideBindingImpl;
import com.evvolin.usarec.asvab.databinding.MainActivityBindingImpl;
import com.evvolin.usarec.asvab.databinding.QuestionLayoutBindingImpl;
import com.evvolin.usarec.asvab.databinding.RankHeaderBindingImpl;
import com.evvolin.usarec.asvab.databinding.StudyPlanTakeChallengesBindingImpl;
import com.evvolin.usarec.asvab.databinding.ViewOnboardingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so the "> 0"
	 * tests in getDataBinder can treat 0 as a layout this mapper does not know.
	 */
	private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

	private static final int LAYOUT_ACTIVITYEXPLAINATION = 2;

	private static final int LAYOUT_ACTIVITYINITIAL = 3;

	private static final int LAYOUT_ACTIVITYONBOARDING = 4;

	private static final int LAYOUT_ASVABBUTTONINTERNAL = 5;

	private static final int LAYOUT_CHALLENGEMODEBUTTONS = 6;

	private static final int LAYOUT_CHALLENGEPROGRESS = 7;

	private static final int LAYOUT_CHALLENGEPROGRESSSTAT = 8;

	private static final int LAYOUT_FIXEDAPPBARLAYOUTLANDSCAPEPHONE = 9;

	private static final int LAYOUT_FIXEDAPPBARLAYOUTPORTRAITTABLET = 10;

	private static final int LAYOUT_FRAGMENTSTUDYPLANLIST = 11;

	private static final int LAYOUT_LISTCELLCHALLENGES = 12;

	private static final int LAYOUT_LISTCELLQUESTIONSTUDYGUIDE = 13;

	private static final int LAYOUT_MAINACTIVITY = 14;

	private static final int LAYOUT_QUESTIONLAYOUT = 15;

	private static final int LAYOUT_RANKHEADER = 16;

	private static final int LAYOUT_STUDYPLANTAKECHALLENGES = 17;

	private static final int LAYOUT_VIEWONBOARDING = 18;

	/**
	 * Keys are R.layout ids and values are the local codes; the capacity of 18 matches the 18
	 * entries put in the static block below.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

	static {
		// Each layout appears once. Adding a layout needs an entry here, a new code constant, a
		// switch case and a tag entry in InnerLayoutIdLookup, or its binding is never built.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explaination, LAYOUT_ACTIVITYEXPLAINATION);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial, LAYOUT_ACTIVITYINITIAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asvab_button_internal, LAYOUT_ASVABBUTTONINTERNAL);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_mode_buttons, LAYOUT_CHALLENGEMODEBUTTONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_progress, LAYOUT_CHALLENGEPROGRESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenge_progress_stat, LAYOUT_CHALLENGEPROGRESSSTAT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fixed_app_bar_layout_landscape_phone, LAYOUT_FIXEDAPPBARLAYOUTLANDSCAPEPHONE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fixed_app_bar_layout_portrait_tablet, LAYOUT_FIXEDAPPBARLAYOUTPORTRAITTABLET);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_plan_list, LAYOUT_FRAGMENTSTUDYPLANLIST);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_cell_challenges, LAYOUT_LISTCELLCHALLENGES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_cell_question_study_guide, LAYOUT_LISTCELLQUESTIONSTUDYGUIDE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout, LAYOUT_QUESTIONLAYOUT);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_header, LAYOUT_RANKHEADER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_plan_take_challenges, LAYOUT_STUDYPLANTAKECHALLENGES);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding, LAYOUT_VIEWONBOARDING);
	}

	/**
	 * Builds the binding for a single root view. It returns null for unknown layout ids and throws
	 * when the tag is missing or wrong.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// An id that is not in the table comes back as 0, fails the test below and falls through
		// to return null. For example, an id from another module gets null.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// The root view must carry the tag written into it for data binding; a null tag throws
			// a RuntimeException rather than returning null.
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts only its own layout's tag string ending in _0; any other non-null
			// tag throws an IllegalArgumentException naming the layout and the tag received.
			switch(localizedLayoutId) {
				case  LAYOUT_ACTIVITYCHALLENGE: {
					if ("layout/activity_challenge_0".equals(tag)) {
						return new ActivityChallengeBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYEXPLAINATION: {
					if ("layout/activity_explaination_0".equals(tag)) {
						return new ActivityExplainationBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_explaination is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYINITIAL: {
					if ("layout/activity_initial_0".equals(tag)) {
						return new ActivityInitialBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_initial is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYONBOARDING: {
					if ("layout/activity_onboarding_0".equals(tag)) {
						return new ActivityOnboardingBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
				}
				case  LAYOUT_ASVABBUTTONINTERNAL: {
					if ("layout/asvab_button_internal_0".equals(tag)) {
						// This binding's constructor takes an array of root views, so the single
						// view is wrapped in a one-element array.
						return new AsvabButtonInternalBindingImpl(component, new View[]{view});
					}
					throw new IllegalArgumentException("The tag for asvab_button_internal is invalid. Received: " + tag);
				}
				case  LAYOUT_CHALLENGEMODEBUTTONS: {
					if ("layout/challenge_mode_buttons_0".equals(tag)) {
						// Wrapped in a one-element array for the same reason as
						// asvab_button_internal.
						return new ChallengeModeButtonsBindingImpl(component, new View[]{view});
					}
					throw new IllegalArgumentException("The tag for challenge_mode_buttons is invalid. Received: " + tag);
				}
				case  LAYOUT_CHALLENGEPROGRESS: {
					if ("layout/challenge_progress_0".equals(tag)) {
						return new ChallengeProgressBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for challenge_progress is invalid. Received: " + tag);
				}
				case  LAYOUT_CHALLENGEPROGRESSSTAT: {
					if ("layout/challenge_progress_stat_0".equals(tag)) {
						return new ChallengeProgressStatBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for challenge_progress_stat is invalid. Received: " + tag);
				}
				case  LAYOUT_FIXEDAPPBARLAYOUTLANDSCAPEPHONE: {
					if ("layout/fixed_app_bar_layout_landscape_phone_0".equals(tag)) {
						return new FixedAppBarLayoutLandscapePhoneBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fixed_app_bar_layout_landscape_phone is invalid. Received: " + tag);
				}
				case  LAYOUT_FIXEDAPPBARLAYOUTPORTRAITTABLET: {
					if ("layout/fixed_app_bar_layout_portrait_tablet_0".equals(tag)) {
						return new FixedAppBarLayoutPortraitTabletBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fixed_app_bar_layout_portrait_tablet is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSTUDYPLANLIST: {
					if ("layout/fragment_study_plan_list_0".equals(tag)) {
						return new FragmentStudyPlanListBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_study_plan_list is invalid. Received: " + tag);
				}
				case  LAYOUT_LISTCELLCHALLENGES: {
					if ("layout/list_cell_challenges_0".equals(tag)) {
						return new ListCellChallengesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for list_cell_challenges is invalid. Received: " + tag);
				}
				case  LAYOUT_LISTCELLQUESTIONSTUDYGUIDE: {
					if ("layout/list_cell_question_study_guide_0".equals(tag)) {
						return new ListCellQuestionStudyGuideBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for list_cell_question_study_guide is invalid. Received: " + tag);
				}
				case  LAYOUT_MAINACTIVITY: {
					if ("layout/main_activity_0".equals(tag)) {
						return new MainActivityBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
				}
				case  LAYOUT_QUESTIONLAYOUT: {
					if ("layout/question_layout_0".equals(tag)) {
						return new QuestionLayoutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for question_layout is invalid. Received: " + tag);
				}
				case  LAYOUT_RANKHEADER: {
					if ("layout/rank_header_0".equals(tag)) {
						return new RankHeaderBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for rank_header is invalid. Received: " + tag);
				}
				case  LAYOUT_STUDYPLANTAKECHALLENGES: {
					if ("layout/study_plan_take_challenges_0".equals(tag)) {
						return new StudyPlanTakeChallengesBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for study_plan_take_challenges is invalid. Received: " + tag);
				}
				case  LAYOUT_VIEWONBOARDING: {
					if ("layout/view_onboarding_0".equals(tag)) {
						return new ViewOnboardingBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for view_onboarding is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since codes 1 to 18
		// each have a case that returns or throws.
		return null;
	}

	/**
	 * Multi-root overload. Only the two layouts whose bindings accept several views have cases;
	 * known layouts with other codes fall out of the switch and return null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before views[0] is read, which would otherwise throw.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			// Only the first root's tag is checked; the other views are passed to the binding
			// constructor without being examined.
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				case  LAYOUT_ASVABBUTTONINTERNAL: {
					if ("layout/asvab_button_internal_0".equals(tag)) {
						return new AsvabButtonInternalBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for asvab_button_internal is invalid. Received: " + tag);
				}
				case  LAYOUT_CHALLENGEMODEBUTTONS: {
					if ("layout/challenge_mode_buttons_0".equals(tag)) {
						return new ChallengeModeButtonsBindingImpl(component, views);
					}
					throw new IllegalArgumentException("The tag for challenge_mode_buttons is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	/**
	 * Maps a tag such as "layout/main_activity_0" back to R.layout.main_activity, returning 0 for
	 * a null or unknown tag.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		// The map yields null for an unknown tag, and unboxing that null would throw a
		// NullPointerException, so it becomes 0 instead.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Looks up a BR id's property name; for example, 2 gives "isChallenge". SparseArray.get
	 * returns null for ids outside 0 to 5.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Returns a new list on each call, holding one data binding base adapters mapper as this
	 * mapper's only dependency.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Each key is a BR constant and each value is that field's name; the six entries match BR's
	 * ids 0 to 5.
	 */
	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(6);

		static {
			sKeys.put(0, "_all");
			sKeys.put(1, "data");
			sKeys.put(2, "isChallenge");
			sKeys.put(3, "numberFormat");
			sKeys.put(4, "percentFormat");
			sKeys.put(5, "section");
		}
	}

	/**
	 * Holds one entry per layout, 18 in all; the keys are the same tag strings that the switch
	 * cases compare against.
	 */
	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

		static {
			sKeys.put("layout/activity_challenge_0", R.layout.activity_challenge);
			sKeys.put("layout/activity_explaination_0", R.layout.activity_explaination);
			sKeys.put("layout/activity_initial_0", R.layout.activity_initial);
			sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
			sKeys.put("layout/asvab_button_internal_0", R.layout.asvab_button_internal);
			sKeys.put("layout/challenge_mode_buttons_0", R.layout.challenge_mode_buttons);
			sKeys.put("layout/challenge_progress_0", R.layout.challenge_progress);
			sKeys.put("layout/challenge_progress_stat_0", R.layout.challenge_progress_stat);
			sKeys.put("layout/fixed_app_bar_layout_landscape_phone_0", R.layout.fixed_app_bar_layout_landscape_phone);
			sKeys.put("layout/fixed_app_bar_layout_portrait_tablet_0", R.layout.fixed_app_bar_layout_portrait_tablet);
			sKeys.put("layout/fragment_study_plan_list_0", R.layout.fragment_study_plan_list);
			sKeys.put("layout/list_cell_challenges_0", R.layout.list_cell_challenges);
			sKeys.put("layout/list_cell_question_study_guide_0", R.layout.list_cell_question_study_guide);
			sKeys.put("layout/main_activity_0", R.layout.main_activity);
			sKeys.put("layout/question_layout_0", R.layout.question_layout);
			sKeys.put("layout/rank_header_0", R.layout.rank_header);
			sKeys.put("layout/study_plan_take_challenges_0", R.layout.study_plan_take_challenges);
			sKeys.put("layout/view_onboarding_0", R.layout.view_onboarding);
		}
	}
}
