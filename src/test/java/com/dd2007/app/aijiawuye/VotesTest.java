/*
 * Checks the house's vote list and the vote detail screen: rows are read through the list's
 * RecyclerView, a row tap is followed into the detail screen, and the server's votes table is read
 * to confirm what was stored. One test casts a choice on an open vote and then reloads the list to
 * see its new state. The other checks that a vote not yet started refuses a choice without sending
 * the submission request, and that an ended one opens on its result.
 */
package com.dd2007.app.aijiawuye;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote.VoteActivity;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.vote_info.VoteInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The house's votes, casting a choice and the results. */
public class VotesTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row of the list, scrolled into view. */
    private static android.view.View row(Activity list, int position) {
        // Scrolling then settling lets the list lay out the row; findViewHolderForAdapterPosition
        // returns null for a row not laid out, which would fail here with a NullPointerException.
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static Activity openRow(Activity list, int position) throws Exception {
        // Clicks the row and follows the Intent it started, returning the opened detail screen.
        row(list, position).performClick();
        return follow(nextStarted());
    }

    @Test
    public void anOpenVoteIsCastAndShowsTheCountsWithIt() throws Exception {
        login("13800000001", "password1");
        Activity list = HomeGrid.open(7);
        // Entries 2 to 6 of the screen's texts are the first row's title, end time, scope,
        // participant count and state.
        assertEquals("[是否更换小区门禁, 结束时间:2099-12-31 23:59, 调查范围:阳光花园1栋所有业主, 已有3人参与, 进行中]",
                texts(list).subList(2, 7).toString());
        assertEquals("续聘物业公司", rowText(list, 2, R.id.tv_vote_title));
        assertEquals("已结束", rowText(list, 2, R.id.tv_vote_type));

        Activity info = openRow(list, 0);
        assertEquals("参与投票", text(info, R.id.tv_vote_type));
        assertEquals("同意", text(info, R.id.btn_yes));
        info.findViewById(R.id.btn_yes).performClick();
        settle();
        assertEquals("投票结果", text(info, R.id.tv_vote_type));
        // The list showed 3 participants before; this yes makes 4, so 3 yes of 4 is 75% and 1 no
        // is 25%.
        assertEquals("3人同意占(75%)", text(info, R.id.tv_vote_yes));
        assertEquals("1人不同意占(25%)", text(info, R.id.tv_vote_no));
        assertEquals("0人弃权占(0%)", text(info, R.id.tv_vote_giveup));
        // The ballot is stored under the user's id, holding the chosen button's label.
        assertEquals("同意", server.find("community_votes", "id", "v1").getAsJsonObject("ballots").get("1").getAsString());

        // A fresh list is launched rather than reusing the old one, so the row shows the stored
        // ballot.
        list = launch(VoteActivity.class, new Intent());
        assertEquals("已参与", rowText(list, 0, R.id.tv_vote_type));
        assertEquals("已有4人参与", rowText(list, 0, R.id.tv_vote_num));
    }

    @Test
    public void aVoteNotStartedRefusesAChoiceAndAnEndedOneShowsItsResult() throws Exception {
        login("13800000001", "password1");
        Activity list = launch(VoteActivity.class, new Intent());
        Activity early = openRow(list, 1);
        assertEquals("赞同", text(early, R.id.btn_yes));
        // Records how many requests the server had seen, so only requests made after the tap are
        // scanned for the submission path.
        int before = server.received.size();
        early.findViewById(R.id.btn_no).performClick();
        assertEquals("投票还未开始", lastToast());
        for (int i = before; i < server.received.size(); i++) {
            assertFalse(server.received.get(i).path.endsWith("canjiaToupiao.dd"));
        }
        assertEquals(0, server.find("community_votes", "id", "v2").getAsJsonObject("ballots").size());

        Activity ended = openRow(list, 2);
        assertEquals("投票结果", text(ended, R.id.tv_vote_type));
        // Button labels differ per vote, and the ended vote's result line uses its own label.
        assertEquals("1人通过占(100%)", text(ended, R.id.tv_vote_yes));
    }
}
