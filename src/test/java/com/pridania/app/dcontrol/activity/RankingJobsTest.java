/*
 * Checks the ranking work for users signed in with different signIn arguments, which the test
 * names call roles. shownList waits for the selected tab's list to reach an exact row count and
 * lays it out so that its rows exist. staffs then gives a row's layout_staff group, whose children
 * 0, 1 and 2 are the house-count, area and money leaders of that place. Request bodies are checked
 * through TeamScreens.asked and next. The failure test swaps an error entry into the backend and
 * restores the old one in finally.
 */
package com.pridania.app.dcontrol.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.StandIns;
import com.pridania.app.dcontrol.enums.WorkType;
import com.pridania.app.dcontrol.widget.ItemButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.pridania.app.dcontrol.activity.TeamScreens.error;
import static com.pridania.app.dcontrol.activity.TeamScreens.asked;
import static com.pridania.app.dcontrol.activity.TeamScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankingJobsTest {

    @Test
    public void rankingListsThePlacesAndOpensOwnDetail() {
        // The mark is taken before the screen opens, so the ranking request sent on opening is the
        // one read.
        int from = asked();
        RankingActivity ranking = StandIns.openWork(StandIns.signIn(), WorkType.Ranking);
        TabLayout tabs = ranking.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("组内排行", tabs.getTabAt(0).getText().toString());
        assertTrue(next(from, "everydayMustSeeRest/inGroupRanking").body.contains("\"staffId\":7"));

        // one row per place, the house count, area and money leaders side by side
        RecyclerView list = shownList(ranking, 4);
        ViewGroup first = staffs(list, 0);
        assertEquals("王小明", text(first.getChildAt(0), R.id.tv_name));
        // a leader without a photo shows the default avatar
        assertNotNull(((ImageView) first.getChildAt(0).findViewById(R.id.iv_avatar)).getDrawable());
        // Each child of the row shows one leader's figure: the house count, the area and the
        // money.
        assertEquals("6套", text(first.getChildAt(0), R.id.tv_content));
        assertEquals("612.5㎡", text(first.getChildAt(1), R.id.tv_content));
        assertEquals("118", text(first.getChildAt(2), R.id.tv_content));
        // the fourth place has a number instead of a medal, and only a house-count entry
        assertEquals("4", ((TextView) list.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.btn_ranking)).getText().toString());
        // The fourth place has no area leader, so that child's name is empty.
        assertEquals("", text(staffs(list, 3).getChildAt(1), R.id.tv_name));

        // Clicking the signed-in user's own area entry opens the staff detail.
        StandIns.click(first.getChildAt(1));
        RankingDetailActivity detail = StandIns.open(shadowOf(ranking).getNextStartedActivity());
        assertTrue(next(from, "everydayMustSeeRest/rankingStaffInfo").body.contains("\"staffId\":7"));
        // The received-customers value starts at "0人", so a different value means the detail data
        // has arrived.
        StandIns.waitFor(() -> !"0人".equals(value(detail, R.id.ib_receiving_custom)));
        assertEquals("6套", ((TextView) detail.findViewById(R.id.tv_suit)).getText().toString());
        assertEquals("38人", value(detail, R.id.ib_receiving_custom));
        assertEquals("15.79%", value(detail, R.id.ib_convert_rate));
    }

    @Test
    public void aConsultantOpensNoColleagueAndSortOrTabAsksAgain() {
        RankingActivity ranking = StandIns.openWork(StandIns.signIn(), WorkType.Ranking);
        RecyclerView list = shownList(ranking, 4);
        StandIns.click(staffs(list, 1).getChildAt(0));
        // For this user, clicking a colleague's entry starts no activity.
        assertNull(shadowOf(ranking).getNextStartedActivity());

        int from = asked();
        shadowOf(ranking).clickMenuItem(R.id.menu_sort);
        // The first sort tap sends sort 1.
        assertTrue(next(from, "everydayMustSeeRest/inGroupRanking").body.contains("\"sort\":1"));

        // another tab starts ascending again and asks for its own ranking
        ((TabLayout) ranking.findViewById(R.id.tab)).getTabAt(1).select();
        assertTrue(next(from, "everydayMustSeeRest/groupRanking").body.contains("\"sort\":2"));
    }

    @Test
    public void aGovernorOpensAGroupsRankingAndADistributorsDetail() {
        RankingActivity ranking = StandIns.openWork(StandIns.signIn(1), WorkType.Ranking);
        TabLayout tabs = ranking.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("分销排行", tabs.getTabAt(2).getText().toString());

        // a group opens the ranking inside that group, titled with its name
        RecyclerView list = shownList(ranking, 2);
        // Row 1 of the group tab is a group; clicking its first leader opens that group's ranking.
        StandIns.click(staffs(list, 1).getChildAt(0));
        // The mark is taken after the click but before the group screen opens, so the group
        // screen's own ranking request is the one read.
        int from = asked();
        RankingActivity group = StandIns.open(shadowOf(ranking).getNextStartedActivity());
        // The group ranking screen hides its tabs and shows the group's name in its title button.
        assertEquals(View.GONE, group.findViewById(R.id.tab).getVisibility());
        assertEquals("李强组", ((TextView) group.findViewById(R.id.btn_channel_name)).getText().toString());
        assertTrue(next(from, "everydayMustSeeRest/inGroupRanking").body.contains("\"staffId\":22"));

        // a distributor opens the distributor detail, without avatar
        tabs.getTabAt(2).select();
        // The distributor tab has a single row, and child 2 is its money leader.
        RecyclerView distributors = shownList(ranking, 1);
        StandIns.click(staffs(distributors, 0).getChildAt(2));
        RankingDetailActivity detail = StandIns.open(shadowOf(ranking).getNextStartedActivity());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_avatar).getVisibility());
        // A distributor detail asks with distributionId 41 instead of a staffId.
        assertTrue(next(from, "everydayMustSeeRest/rankingDistributorInfo").body.contains("\"distributionId\":41"));
    }

    @Test
    public void aDirectorOpensOnlyHisOwnGroupAndAnyDetailInIt() {
        RankingActivity ranking = StandIns.openWork(StandIns.signIn(3), WorkType.Ranking);
        TabLayout tabs = ranking.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        RecyclerView groups = shownList(ranking, 2);
        // Another group's row starts nothing for this user, while row 0 below, the user's own
        // group, opens.
        StandIns.click(staffs(groups, 1).getChildAt(0));
        assertNull(shadowOf(ranking).getNextStartedActivity());
        StandIns.click(staffs(groups, 0).getChildAt(0));
        RankingActivity own = StandIns.open(shadowOf(ranking).getNextStartedActivity());
        assertEquals("王小明组", ((TextView) own.findViewById(R.id.btn_channel_name)).getText().toString());

        // inside the group ranking a colleague's detail opens too
        RecyclerView colleagues = shownList(own, 4);
        int from = asked();
        // Inside their own group this user can open a colleague's detail, which asks for staffId
        // 8.
        StandIns.click(staffs(colleagues, 1).getChildAt(0));
        StandIns.open(shadowOf(own).getNextStartedActivity());
        assertTrue(next(from, "everydayMustSeeRest/rankingStaffInfo").body.contains("\"staffId\":8"));
    }

    @Test
    public void aFailedRankingShowsTheServersMessage() {
        JsonObject entry = StandIns.BACKEND.getEntry("everydayMustSeeRest/inGroupRanking");
        // The error entry made by TeamScreens.error makes the ranking request fail with this
        // message.
        StandIns.BACKEND.setEntry("everydayMustSeeRest/inGroupRanking", error("统计服务繁忙"));
        try {
            RankingActivity ranking = StandIns.openWork(StandIns.signIn(), WorkType.Ranking);
            StandIns.waitFor(() -> "统计服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the list stays empty and the server's message is shown as a toast.
            assertEquals(0, ((RecyclerView) ranking.findViewById(R.id.rv_ranking)).getAdapter().getItemCount());
        } finally {
            StandIns.BACKEND.setEntry("everydayMustSeeRest/inGroupRanking", entry);
        }
    }

    /**
     * Takes the fragment of the selected tab and waits for an exact row count, so a list that
     * keeps loading fails the wait. It then measures and lays the list out at 1080x1920, because a
     * RecyclerView that has not been laid out creates no view holders.
     */
    private static RecyclerView shownList(RankingActivity ranking, int rows) {
        TabLayout tabs = ranking.findViewById(R.id.tab);
        android.support.v4.app.Fragment page = ranking.getFragmentHelper().getFragment(tabs.getSelectedTabPosition());
        RecyclerView list = page.getView().findViewById(R.id.rv_ranking);
        StandIns.waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static ViewGroup staffs(RecyclerView list, int position) {
        // Only positions laid out by shownList have holders; any other position gives a null
        // holder here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout_staff);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String value(android.app.Activity activity, int id) {
        // Reads an ItemButton's value, the part that changes when detail data loads, not its
        // prompt.
        return ((ItemButton) activity.findViewById(id)).getValue().toString();
    }
}
