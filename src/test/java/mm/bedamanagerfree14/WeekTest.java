/*
 * Plays league weeks by tapping through every screen, from main_game's Historial button until a
 * main_game comes back, and checks the screens along the way. playWeek loops: a screen that moves
 * on by itself is followed; otherwise one branch per activity class taps through it. half(),
 * captain() and auction() keep the score, the captain and the money spent in fields. Those fields
 * last across both weeks, so the second week's checks depend on the first week's choices. After
 * week one the test also checks the cash, the division's calendar and all four league tables.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A league week from main_game's play button to main_game one week on. */
@RunWith(RobolectricTestRunner.class)
public class WeekTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /** The captain's name picked in the first week; the user's club; the score on the screen. */
    private String captain, club, score;
    /** What the club paid at the auction. */
    private int spent, week;
    /** The six results of the division shown at the end of the second half. */
    private final ArrayList<String> results = new ArrayList<String>();

    /** A half runs its 45 minutes; the score follows the goals announced as they came. */
    private void half(Activity a) {
        // In the second half, goal counting starts from the score saved at the end of the first
        // half; in the first half it starts from 0. The check therefore holds only if this half's
        // scorer list adds the half's goals to that base.
        boolean second = a instanceof Show_game2;
        assertEquals(second ? "90'" : "45'", Flow.text(a, R.id.show_game_relogio));
        String casa = Flow.text(a, R.id.show_game_casa_club), fora = Flow.text(a, R.id.show_game_fora_club);
        int gc = second ? Flow.number(score.split("-")[0]) : 0, gf = second ? Flow.number(score.split("-")[1]) : 0;
        // A scorer line counts for the side whose name appears in parentheses. Lines naming
        // neither side, such as an empty string from an empty list, are ignored.
        for (String goal : Flow.text(a, R.id.show_game_marcadores).split("\n")) {
            if (goal.contains("(" + casa + ")"))
                gc++;
            else if (goal.contains("(" + fora + ")"))
                gf++;
        }
        // The on-screen score is stored before the comparison. The half-time and final screens
        // check against it later.
        score = Flow.text(a, R.id.show_game_casa_result) + "-" + Flow.text(a, R.id.show_game_fora_result);
        assertEquals(gc + "-" + gf, score);
        if (second) {
            results.clear();
            // Built as "Home 2 - 1 Away", the same shape the calendar rows are joined into below.
            results.add(casa + " " + score.replace("-", " - ") + " " + fora);
            for (String other : Flow.text(a, R.id.show_game_outros).split("\n"))
                results.add(other.replaceAll("  ", " "));
            // The user's match plus the division's five other matches make six.
            assertEquals(6, results.size());
        }
    }

    @Test
    public void twoLeagueWeeksFromThePlayButton() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        club = Flow.club(37);
        // The cash before the week, compared later with the cash after it.
        int cash = Flow.number(Flow.text(m, R.id.main_dinheiro));
        m = playWeek(m);
        assertEquals("Week 2", Flow.text(m, R.id.main_week));
        // The cash moved by the week's balance, and by the price of a player the club bought.
        Activity f = Flow.go(m, R.id.bt_main_game_Finances);
        // For example, cash of 1000000 with a weekly balance of +50000 and an auction buy of
        // 200000 must leave 850000.
        assertEquals(cash + Flow.number(Flow.text(f, R.id.fin_balance_week)) - spent, Flow.number(Flow.text(m, R.id.main_dinheiro)));
        assertTrue(Flow.number(Flow.text(f, R.id.fin_balance_week)) != 0);

        // The division's six results are kept in its calendar.
        Activity s = Flow.go(Flow.go(m, R.id.bt_main_game_Schedule), R.id.bt_sch_div4);
        ListView lv = (ListView) s.findViewById(R.id.ListViewsch);
        ArrayList<String> week1 = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (((TextView) row.findViewById(R.id.sch_week)).getText().toString().equals("1"))
                week1.add(((TextView) row.findViewById(R.id.sch_home)).getText() + " "
                        + ((TextView) row.findViewById(R.id.sch_score)).getText() + " "
                        + ((TextView) row.findViewById(R.id.sch_away)).getText());
        }
        // Both lists are sorted because the match screen and the calendar order the matches
        // differently.
        Collections.sort(week1);
        Collections.sort(results);
        assertEquals(results, week1);

        // Every club of every division has one match in the tables, with points and goals that add up.
        Activity league = Flow.go(m, R.id.bt_main_game_League);
        int[] tabs = { R.id.bt_league_div1, R.id.bt_league_div2, R.id.bt_league_div3, R.id.bt_league_div4 };
        // Every table has 12 clubs. Each club has played 1 match with points of 3 per win plus 1
        // per draw, and the goal differences sum to 0 because each goal counts for one side and
        // against the other.
        for (int tab : tabs) {
            league = Flow.go(league, tab);
            lv = (ListView) league.findViewById(R.id.ListViewLeague);
            assertEquals(12, lv.getAdapter().getCount());
            int goals = 0;
            for (int i = 0; i < 12; i++) {
                View row = lv.getAdapter().getView(i, null, lv);
                assertEquals("1", cell(row, R.id.league_played));
                assertEquals(3 * Flow.number(cell(row, R.id.league_won)) + Flow.number(cell(row, R.id.league_drawn)),
                        Flow.number(cell(row, R.id.league_pts)));
                goals += Flow.number(cell(row, R.id.league_gf)) - Flow.number(cell(row, R.id.league_ga));
            }
            assertEquals(0, goals);
        }

        // The second week runs the week == 2 checks on the captain and the attitude.
        m = playWeek(m);
        assertEquals("Week 3", Flow.text(m, R.id.main_week));
    }

    private static int background(Activity a, int id) {
        // Returns the resource id the button's background was built from; chou_laranja marks a
        // highlighted choice.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Plays the week by taps, whatever optional screens come, and returns the new main_game. */
    private main_game playWeek(main_game m) {
        week++;
        Activity a = Flow.go(m, R.id.bt_main_game_Historial);
        int breaks = 0;
        while (!(a instanceof main_game)) {
            if (a instanceof Show_game_base)
                half(a);
            // A screen that has already moved on by itself is followed before any tap is tried.
            Activity n = Flow.next(a);
            if (n != null) {
                a = n; // screens that move on by themselves
                continue;
            }
            if (a instanceof Start_Fixture) {
                a = Flow.go(a, R.id.bt_fix_ap_continue);
            } else if (a instanceof Fix_start_captain) {
                a = captain(a);
            } else if (a instanceof Fix_Tactic) {
                // The attitude picked last week comes back; the strategy starts from Normal.
                assertEquals(R.drawable.chou_laranja, background(a, R.id.bt_strat_norm));
                if (week == 2)
                    assertEquals(R.drawable.chou_laranja, background(a, R.id.bt_strat_hard));
                Flow.tap(a, R.id.bt_strat_poss);
                Flow.tap(a, R.id.bt_strat_hard);
                a = Flow.go(a, R.id.bt_strat_kickoff);
            } else if (a instanceof Game_user) {
                assertEquals(11, ((ListView) a.findViewById(R.id.ListViewLUP)).getAdapter().getCount());
                a = Flow.go(a, R.id.bt_lu_skip);
            } else if (a instanceof Intervalo) {
                assertEquals(score, Flow.text(a, R.id.int_casa_result) + "-" + Flow.text(a, R.id.int_fora_result));
                assertEquals(100, Flow.number(Flow.text(a, R.id.int_casa_possession)) + Flow.number(Flow.text(a, R.id.int_fora_possession)));
                // This only checks that the goal-chances text parses as a number.
                Flow.number(Flow.text(a, R.id.int_casa_GoalChances));
                // This loop reaches half-time three times a week. The first visit opens
                // substitutions, the second opens mentality and the third kicks off; the third
                // visit checks the "Attacking" that the second visit chose.
                if (breaks == 2)
                    assertEquals("Attacking", Flow.text(a, Flow.text(a, R.id.int_casa_club).equals(club) ? R.id.int_casa_Mentality : R.id.int_fora_Mentality));
                a = Flow.go(a, breaks == 0 ? R.id.bt_int_subst : breaks == 1 ? R.id.bt_int_ment : R.id.bt_int_ko);
                breaks++;
            } else if (a instanceof Substit) {
                ListView onze = (ListView) a.findViewById(R.id.ListViewSubst_onze);
                ListView banco = (ListView) a.findViewById(R.id.ListViewSubst_banco);
                // The last bench player replaces the player at position 1 of the eleven, and
                // position 1 must then list him.
                int last = banco.getAdapter().getCount() - 1;
                String on = (String) banco.getAdapter().getItem(last);
                onze.performItemClick(null, 1, 1);
                banco.performItemClick(null, last, last);
                Flow.tap(a, R.id.bt_subst_confirm);
                assertTrue(Flow.text(a, R.id.subst_info), Flow.text(a, R.id.subst_info).contains(" replaces "));
                assertEquals(on, onze.getAdapter().getItem(1));
                a = Flow.go(a, R.id.bt_subst_back);
            } else if (a instanceof Intervalo_estrategia) {
                Flow.tap(a, R.id.bt_ment_atk);
                a = Flow.go(a, R.id.bt_ment_back);
            } else if (a instanceof Show_game_final) {
                // The rotation runs only in week 1. An unchanged jornada shows the week is not
                // advanced a second time.
                if (week == 1) {
                    // Turning the device leaves the week as it was settled.
                    int jornada = Flow.app().getSomeVariable().getJornada();
                    a = Flow.rotate();
                    assertEquals(jornada, Flow.app().getSomeVariable().getJornada());
                }
                // The substitute played the second half.
                PassarEstrutura pe = Flow.app();
                // The user's match lists 12 used players for his club: the eleven plus the
                // substitute.
                for (Jogo_user j : new Jogo_user[] { pe.getJogo1(), pe.getJogo2(), pe.getJogo3(), pe.getJogo4(), pe.getJogo5(), pe.getJogo6() })
                    if (j.getUser())
                        assertEquals(12, (j.getCasa().getNome().equals(club) ? j.getTactica_casa() : j.getTactica_fora()).getJogadores_utilizados().size());
                assertEquals(score, Flow.text(a, R.id.final_game_team_casa_res) + "-" + Flow.text(a, R.id.final_game_team_fora_res));
                a = Flow.go(a, R.id.bt_final_game_next);
            } else if (a instanceof ShowLesoes) {
                assertTrue(Flow.text(a, R.id.lesoes_lista).contains(" fitness"));
                a = Flow.go(a, R.id.bt_lesoes_continue);
            } else if (a instanceof ManagersDance || a instanceof ManagersProp_refusal) {
                a = Flow.go(a, R.id.bt_danca_skip);
            } else if (a instanceof ManagerProposta) {
                a = Flow.go(a, R.id.bt_prop_no);
            } else if (a instanceof Players_buy) {
                a = auction(a);
            } else {
                // Any screen not handled here fails at once instead of looping forever.
                throw new AssertionError("stuck on " + a.getClass().getSimpleName());
            }
        }
        return (main_game) a;
    }

    /** Ticks a captain and a free-kick taker; the next week's list comes back with the same captain. */
    private Activity captain(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.ListViewfp_capt);
        // Row 1 is the captain by default. In week 2 the captain moves to row 3, so the change can
        // be seen.
        ViewGroup row = (ViewGroup) lv.getChildAt(1);
        if (week == 2) {
            int checked = 0;
            // Exactly one captain box is ticked on entry in week 2, and it belongs to the captain
            // picked in week 1.
            for (int i = 0; i < lv.getChildCount(); i++) {
                ViewGroup r = (ViewGroup) lv.getChildAt(i);
                if (((CheckBox) r.getChildAt(6)).isChecked()) {
                    checked++;
                    assertEquals(captain, ((TextView) r.getChildAt(0)).getText().toString());
                }
            }
            assertEquals(1, checked);
            row = (ViewGroup) lv.getChildAt(3);
        }
        // Child 6 is the captain box and child 7 the free-kick box; the free-kick taker is always
        // in row 2.
        row.getChildAt(6).performClick();
        ((ViewGroup) lv.getChildAt(2)).getChildAt(7).performClick();
        Flow.settle();
        assertTrue(((CheckBox) row.getChildAt(6)).isChecked());
        captain = ((TextView) row.getChildAt(0)).getText().toString();
        return Flow.go(a, R.id.bt_captain_next);
    }

    private Activity auction(Activity a) {
        boolean bid = true, backKey = true;
        while (true) {
            String player = Flow.text(a, R.id.player_inf_name);
            if (bid) {
                // Only the first player gets a bid, of all the cash shown; every later player is
                // skipped.
                Flow.type(a, R.id.Player_inf_editText, Integer.toString(Flow.number(Flow.text(a, R.id.player_inf_cash_num))));
                ((CheckBox) a.findViewById(R.id.player_inf_checkbox)).setChecked(true);
                Flow.tap(a, R.id.bt_offer_yes);
                bid = false;
            } else {
                Flow.tap(a, R.id.bt_offer_no);
            }
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // If the bid raised no news popup, it is treated as refused for lack of cash, and the
            // player is skipped instead.
            if (p == null || !p.isShowing()) {
                Flow.tap(a, R.id.bt_offer_no); // not enough cash: skip instead
                p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            }
            assertNotNull(p);
            String news = ((TextView) p.getContentView().findViewById(R.id.popupsel_info)).getText().toString();
            if (news.contains(" is a new player of " + club + "!"))
                spent += Flow.number(news.substring(news.indexOf("spend")));
            if (backKey) {
                // The back key closes the news as its button does, and the next player comes.
                View root = p.getContentView().getRootView();
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertFalse(p.isShowing());
                backKey = false;
            } else {
                p.getContentView().findViewById(R.id.bt_popup_skip).performClick();
            }
            Flow.settle();
            // The loop ends when the auction hands over to another screen. Otherwise the next
            // player's name must differ from this one.
            Activity n = Flow.next(a);
            if (n != null)
                return n;
            assertNotEquals(player, Flow.text(a, R.id.player_inf_name));
        }
    }
}
