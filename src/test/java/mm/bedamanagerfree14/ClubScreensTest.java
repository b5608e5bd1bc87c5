/*
 * Drives the club's screens of a new game under Robolectric and checks what each one draws against
 * main_game's own texts, the game's assets or its SQLite tables. Each test starts a game through
 * Flow.newGame with the same slot and team buttons, then opens a screen from main_game and follows
 * the screens its buttons lead to. column reads a list through its adapter, and popup reads the
 * newest PopupWindow that the application shadow recorded. playWeek taps through one league week
 * with default choices until main_game is shown again, so later checks can compare scores, tables
 * and cash after that week.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The club's screens, each opened by its button on main_game (new game with club 37, division 4). */
@RunWith(RobolectricTestRunner.class)
public class ClubScreensTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /** Column `id` of every row the list shows, as its adapter draws them. */
    private static List<String> column(Activity a, int list, int id) {
        // Each row is built fresh with getView(i, null, lv), so rows that would be off-screen are
        // counted too; the cast assumes `id` is a TextView in the row layout. For a 12-club league
        // table this gives 12 strings in adapter order.
        ListView lv = (ListView) a.findViewById(list);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            texts.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(id)).getText().toString());
        return texts;
    }

    private static PopupWindow popup() {
        // Only the latest popup is returned, so callers must read it right after the tap that
        // opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void financesShowTheClubsCash() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity f = Flow.go(m, R.id.bt_main_game_Finances);
        assertEquals(Flow.club(37), Flow.text(f, R.id.fin_club));
        // The cash is compared through Flow.number rather than as raw text, so only the amount has
        // to match main_game's money line.
        assertEquals(Flow.number(Flow.text(m, R.id.main_dinheiro)), Flow.number(Flow.text(f, R.id.fin_cash)));
    }

    @Test
    public void seatUpgradesTakeTheCashUntilOneIsRefusedAndComfortAddsAStar() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity s = Flow.go(m, R.id.bt_main_game_Stadium);
        // Before any upgrade, the stadium screen must show the same money as main_game.
        assertEquals(Flow.number(Flow.text(m, R.id.main_dinheiro)), Flow.number(Flow.text(s, R.id.statium_cash_num)));
        int upgrades = 0;
        // The loop upgrades while cash is strictly above the next cost. Each pass records cash,
        // cost and the expected capacity before tapping, because the confirm opens a new stadium
        // screen that replaces `s`.
        while (Flow.number(Flow.text(s, R.id.statium_cash_num)) > Flow.number(Flow.text(s, R.id.statium_cost_num))) {
            int cash = Flow.number(Flow.text(s, R.id.statium_cash_num)), cost = Flow.number(Flow.text(s, R.id.statium_cost_num));
            // Expected capacity after the upgrade is the current capacity plus the seats the next
            // level adds.
            int seats = Flow.number(Flow.text(s, R.id.statium_lotacao_num)) + Flow.number(Flow.text(s, R.id.statium_label_seats_num));
            ((CheckBox) s.findViewById(R.id.stadium_checkbox)).setChecked(true);
            s = Flow.go(s, R.id.bt_stadium_confirm);
            // The cash must drop by exactly the cost shown before the tap.
            assertEquals(cash - cost, Flow.number(Flow.text(s, R.id.statium_cash_num)));
            assertEquals(seats, Flow.number(Flow.text(s, R.id.statium_lotacao_num)));
            upgrades++;
        }
        // Club 37 starts at level 2 with 13,600 seats and 17,850,000: five upgrades, the sixth costs too much.
        assertEquals(5, upgrades);
        // Here cash is no longer above the cost, so this confirm must be refused.
        int cash = Flow.number(Flow.text(s, R.id.statium_cash_num));
        ((CheckBox) s.findViewById(R.id.stadium_checkbox)).setChecked(true);
        Flow.tap(s, R.id.bt_stadium_confirm);
        assertEquals("You don't have the enough money to upgrade", Flow.dialog());
        // The refusal shows a dialog only and starts no screen.
        assertNull(Flow.next(s));
        // Reopening the stadium from main_game shows the same cash, which proves the refused
        // upgrade charged nothing.
        assertEquals(cash, Flow.number(Flow.text(Flow.go(m, R.id.bt_main_game_Stadium), R.id.statium_cash_num)));
        // The level is read straight from the estadios table: level 2 plus five upgrades gives 7.
        Cursor c = new SqlHandler_estadio(s).selectQuery("SELECT nivel FROM estadios WHERE id = 37");
        assertTrue(c.moveToNext());
        assertEquals(7, c.getInt(0));
        c.close();

        // Comfort has its own checkbox, cost and confirm button. Bought after the refused seat
        // upgrade, one comfort step adds a star and is charged from the cash left at that point.
        assertEquals("1 out of 5 Stars", Flow.text(s, R.id.statium_conf));
        int comfort = Flow.number(Flow.text(s, R.id.statium_cost_num2));
        ((CheckBox) s.findViewById(R.id.stadium_checkbox2)).setChecked(true);
        s = Flow.go(s, R.id.bt_stadium_confirm2);
        assertEquals("2 out of 5 Stars", Flow.text(s, R.id.statium_conf));
        assertEquals(cash - comfort, Flow.number(Flow.text(s, R.id.statium_cash_num)));
    }

    @Test
    public void squadListsTheClubsPlayersAndSellingIsOnlyANotice() throws Exception {
        // Club 37's players come from assets/jogadores.txt: lines starting with "37|", where the
        // third '|'-separated field is the name. split needs "\\|" because it takes a regex, and a
        // bare | would match the empty string.
        List<String> players = new ArrayList<String>();
        BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("jogadores.txt")));
        for (String line; (line = in.readLine()) != null;)
            if (line.startsWith("37|"))
                players.add(line.split("\\|")[2]);
        in.close();
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity s = Flow.go(m, R.id.bt_main_game_Squad);
        List<String> names = column(s, R.id.ListViewSquad, R.id.field_name1);
        // Set equality ignores order, and the size check that follows catches duplicates the sets
        // would hide.
        assertEquals(new HashSet<String>(players), new HashSet<String>(names));
        assertEquals(players.size(), names.size());
        // The squad list is expected to start with a goalkeeper.
        assertEquals("GK", column(s, R.id.ListViewSquad, R.id.field_pos1).get(0));

        s = Flow.go(s, R.id.bt_squad_contracts);
        // The contracts screen reuses ListViewSquad and must list the same names in the same
        // order.
        assertEquals(names, column(s, R.id.ListViewSquad, R.id.c_name));
        ListView lv = (ListView) s.findViewById(R.id.ListViewSquad);
        // The sell button is clicked on a freshly built first row, not on a laid-out child.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.bt_c_sell).performClick();
        // Selling only shows the notice and opens no screen.
        assertEquals("This option is only available in the complete version", Flow.dialog());
        assertNull(Flow.next(s));
    }

    @Test
    public void leagueSwitchesBetweenTheFourDivisions() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity l = Flow.go(m, R.id.bt_main_game_League);
        // Before any tab is pressed, the league screen shows the club's own division.
        assertTrue(column(l, R.id.ListViewLeague, R.id.league_club).contains(Flow.club(37)));
        HashSet<String> clubs = new HashSet<String>();
        int[] tabs = { R.id.bt_league_div1, R.id.bt_league_div2, R.id.bt_league_div3, R.id.bt_league_div4 };
        for (int d = 0; d < 4; d++) {
            l = Flow.go(l, tabs[d]);
            List<String> table = column(l, R.id.ListViewLeague, R.id.league_club);
            assertEquals(12, table.size());
            // Each tab shows 12 clubs ranked 1 to 12, and club 37 appears only on the fourth tab
            // (d == 3).
            assertEquals(d == 3, table.contains(Flow.club(37)));
            assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12]", column(l, R.id.ListViewLeague, R.id.league_rank).toString());
            clubs.addAll(table);
        }
        // Four tables of 12 give 48 distinct names only if no club appears in two divisions.
        assertEquals(48, clubs.size());
    }

    @Test
    public void scheduleShowsThe22FixturesAndTheCalendarWithScoresAfterAWeek() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        String club = Flow.club(37);
        Activity s = Flow.go(m, R.id.bt_main_game_Schedule);
        List<String> home = column(s, R.id.ListViewsch, R.id.sch_home);
        List<String> away = column(s, R.id.ListViewsch, R.id.sch_away);
        // The club's schedule has 22 rows with 22 distinct weeks, so there is one fixture per
        // week.
        assertEquals(22, home.size());
        HashSet<String> weeks = new HashSet<String>(column(s, R.id.ListViewsch, R.id.sch_week));
        assertEquals(22, weeks.size());
        for (int i = 0; i < 22; i++)
            assertTrue(home.get(i).equals(club) != away.get(i).equals(club));
        s = Flow.go(s, R.id.bt_sch_div4);
        // The division 4 tab shows every fixture of its 12 clubs: 6 matches a week over 22 weeks
        // gives 132 rows.
        assertEquals(132, column(s, R.id.ListViewsch, R.id.sch_week).size());
        // No digit anywhere in the score column means no fixture has a result yet.
        assertFalse(column(s, R.id.ListViewsch, R.id.sch_score).toString().matches(".*[0-9].*"));

        int cash = Flow.number(Flow.text(m, R.id.main_dinheiro));
        m = playWeek(m);
        Activity f = Flow.go(m, R.id.bt_main_game_Finances);
        // The finance screen's weekly balance must equal the change in main_game's cash across the
        // played week.
        assertEquals(Flow.number(Flow.text(m, R.id.main_dinheiro)) - cash, Flow.number(Flow.text(f, R.id.fin_balance_week)));
        for (int tab : new int[] { R.id.bt_sch_div4, R.id.bt_sch_div1 }) {
            s = Flow.go(Flow.go(m, R.id.bt_main_game_Schedule), tab);
            List<String> week = column(s, R.id.ListViewsch, R.id.sch_week);
            List<String> score = column(s, R.id.ListViewsch, R.id.sch_score);
            for (int i = 0; i < week.size(); i++)
                assertEquals(week.get(i) + " " + score.get(i), week.get(i).equals("1"), score.get(i).matches("[0-9]+ - [0-9]+"));
        }
        // The club's first score, home goals first, is the one the league table counts.
        s = Flow.go(m, R.id.bt_main_game_Schedule);
        String[] goals = column(s, R.id.ListViewsch, R.id.sch_score).get(0).split(" - ");
        boolean atHome = column(s, R.id.ListViewsch, R.id.sch_home).get(0).equals(club);
        Activity l = Flow.go(m, R.id.bt_main_game_League);
        int row = column(l, R.id.ListViewLeague, R.id.league_club).indexOf(club);
        // goals[0] is the home side's goals. For example, a "2 - 1" score with the club away gives
        // goals for 1 and goals against 2.
        assertEquals(goals[atHome ? 0 : 1], column(l, R.id.ListViewLeague, R.id.league_gf).get(row));
        assertEquals(goals[atHome ? 1 : 0], column(l, R.id.ListViewLeague, R.id.league_ga).get(row));
    }

    @Test
    public void onlineRanksTheClubsSubmittedPoints() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity o = Flow.go(m, R.id.main_game_Leaderboard);
        // A new game has submitted the club with 0 points.
        assertEquals("Submitted: " + Flow.club(37) + ", 0 points", Flow.text(o, R.id.online_submitted));
        // Child 0 of the table is skipped; the second cell of child 1 must hold the club's name.
        TableRow first = (TableRow) ((TableLayout) o.findViewById(R.id.online_table)).getChildAt(1);
        assertEquals(Flow.club(37), ((TextView) first.getChildAt(1)).getText().toString());
    }

    @Test
    public void saveIsANoticeAndThePopUpsAskFirst() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Flow.tap(m, R.id.main_game_save);
        // The dialog text is passed as the failure message so a different notice shows up in the
        // report.
        assertTrue(Flow.dialog(), Flow.dialog().startsWith("Option available only on"));
        assertNull(Flow.next(m));

        int[] buttons = { R.id.main_game_exit, R.id.main_game_mainMenu };
        String[] asks = { "Are you sure you want to exit the game?", "Are you sure you want to return to main menu?" };
        // Exit and main menu each open a popup whose Tv2 text is the matching question. Answering
        // no closes the popup, starts nothing and leaves main_game running.
        for (int i = 0; i < 2; i++) {
            Flow.tap(m, buttons[i]);
            PopupWindow p = popup();
            assertEquals(asks[i], ((TextView) p.getContentView().findViewById(R.id.Tv2)).getText().toString());
            p.getContentView().findViewById(R.id.bt_pp_no).performClick();
            // Settling after the click lets pending work run before the popup and the activity
            // state are checked.
            Flow.settle();
            assertFalse(p.isShowing());
            assertNull(Flow.next(m));
            assertFalse(m.isFinishing());
        }
        Flow.tap(m, R.id.main_game_mainMenu);
        popup().getContentView().findViewById(R.id.bt_pp_yes).performClick();
        // Answering yes to the main-menu question opens BetheManagerActivity and finishes
        // main_game.
        assertTrue(Flow.next(m) instanceof BetheManagerActivity);
        assertTrue(m.isFinishing());
    }

    /** Plays the league week by taps with the default choices and returns main_game one week on. */
    private static main_game playWeek(main_game m) {
        // The week starts from the Historial button and ends when main_game is reached again.
        Activity a = Flow.go(m, R.id.bt_main_game_Historial);
        while (!(a instanceof main_game)) {
            // Any screen that has already started another is followed before anything is tapped.
            Activity n = Flow.next(a);
            if (n != null) {
                a = n;
            } else if (a instanceof Start_Fixture) {
                a = Flow.go(a, R.id.bt_fix_ap_continue);
            } else if (a instanceof Fix_start_captain) {
                // These are the same two row clicks CupTest's toHalfTime makes before the
                // captain's next button.
                ListView lv = (ListView) a.findViewById(R.id.ListViewfp_capt);
                ((ViewGroup) lv.getChildAt(1)).getChildAt(6).performClick();
                ((ViewGroup) lv.getChildAt(2)).getChildAt(7).performClick();
                a = Flow.go(a, R.id.bt_captain_next);
            } else if (a instanceof Fix_Tactic) {
                Flow.tap(a, R.id.bt_strat_norm);
                Flow.tap(a, R.id.bt_strat_normal);
                a = Flow.go(a, R.id.bt_strat_kickoff);
            } else if (a instanceof Game_user) {
                a = Flow.go(a, R.id.bt_lu_skip);
            } else if (a instanceof Intervalo) {
                a = Flow.go(a, R.id.bt_int_ko);
            } else if (a instanceof Show_game_final) {
                a = Flow.go(a, R.id.bt_final_game_next);
            } else if (a instanceof ShowLesoes) {
                a = Flow.go(a, R.id.bt_lesoes_continue);
            } else if (a instanceof ManagersDance || a instanceof ManagersProp_refusal) {
                a = Flow.go(a, R.id.bt_danca_skip);
            } else if (a instanceof ManagerProposta) {
                a = Flow.go(a, R.id.bt_prop_no);
            } else if (a instanceof Players_buy) {
                // Declining the offer and skipping the popup leaves `a` unchanged, so the next
                // pass picks up whatever screen that started.
                Flow.tap(a, R.id.bt_offer_no);
                popup().getContentView().findViewById(R.id.bt_popup_skip).performClick();
            } else {
                // An unknown screen fails at once with its class name instead of looping forever.
                throw new AssertionError("stuck on " + a.getClass().getSimpleName());
            }
        }
        return (main_game) a;
    }
}
