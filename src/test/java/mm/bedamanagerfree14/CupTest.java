/*
 * Follows the cup from the user's tie through the draw of later rounds, both through the screens
 * and directly on the Estrutura model. toWeek advances a game one week at a time by reloading the
 * model through Loading_estrutura, playing the week with Flow.playWeeks and opening Loading, which
 * returns main_game. toHalfTime taps from the tie's start to half time with fixed captain and
 * tactic choices. ties reads the cup schedule's 16 rows. Show_game_base.TICK_DELAY is static state
 * that one test raises to run the second half on the looper's clock and then sets back to 0.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A cup tie from main_game to main_game, the cup's draw and its level ties. */
@RunWith(RobolectricTestRunner.class)
public class CupTest {

    /**
     * USER is the id of the club that team button 1 gives in a new game; Flow.club(USER) is its
     * name.
     */
    private static final int USER = 37;

    @Before
    public void setUp() {
        Flow.setUp();
    }

    @Test
    public void aCupTieFromMainGameToMainGame() throws Exception {
        // Playing weeks 1 to 3 brings main_game to week 4, whose game is the cup tie.
        main_game m = toWeek(Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1), 1, 4);
        assertEquals("Week 4", Flow.text(m, R.id.main_week));
        assertEquals("Next game is for CUP", Flow.text(m, R.id.main_proxJogo));

        Activity a = Flow.go(m, R.id.bt_main_game_Historial);
        assertEquals("ROUND 1", Flow.text(a, R.id.fix_ap_week));
        a = toHalfTime(a);
        a = Flow.go(a, R.id.bt_int_ko);
        a = Flow.next(a);
        // A tie level after 90' comes to IntervaloProlog, and a second kickoff plays extra time
        // before the final screen.
        if (a instanceof IntervaloProlog) {
            a = Flow.go(a, R.id.bt_int_ko);
            a = Flow.next(a);
        }
        assertTrue(a instanceof Show_game_final_taca);
        Estrutura e = Flow.app().getSomeVariable();
        String rival = "";
        // The opponent main_game names next is found from the week-4 fixture: whichever side is
        // not USER.
        for (Resultados r : e.getFixtures(USER))
            if (r.getSemana() == 4)
                rival = e.db.getEquipa(r.getEquipa_casa_id() == USER ? r.getEquipa_visitante_id() : r.getEquipa_casa_id()).getNome();
        String score = Flow.text(a, R.id.final_game_taca_team_casa_res) + " - " + Flow.text(a, R.id.final_game_taca_team_fora_res);
        int casa = Integer.parseInt(Flow.text(a, R.id.final_game_taca_team_casa_res));
        int fora = Integer.parseInt(Flow.text(a, R.id.final_game_taca_team_fora_res));
        // A cup tie can never end level on the final screen.
        assertNotEquals(casa, fora);
        boolean home = Flow.text(a, R.id.final_game_taca_team_casa).equals(Flow.club(USER));
        boolean won = home ? casa > fora : fora > casa;
        assertEquals(won ? "ROUND 2" : "ELIMINATED", Flow.text(a, R.id.final_game_taca_nxt_stage));

        // After the tie the week is still 4, the next opponent is the league rival found above,
        // and the club stays in the cup only if it won.
        m = (main_game) Flow.next(Flow.go(a, R.id.bt_final_game_taca_next));
        assertEquals("Week 4", Flow.text(m, R.id.main_week));
        assertEquals("Next opponent: " + rival, Flow.text(m, R.id.main_proxJogo));
        assertEquals(won, m.eq_user.isTaca());

        Activity cups = Flow.go(m, R.id.bt_main_game_decidir);
        assertEquals("Round 1 (week 4)", Flow.text(cups, R.id.cup_sch_titulo));
        Set<String> round1 = new HashSet<String>();
        Set<String> winners = new HashSet<String>();
        boolean found = false;
        // Every round-1 tie shows a decided score. Both sides are collected, the higher score
        // marks the winner, and the user's tie is found by its side (index 0 home, 2 away) and
        // must show the same score.
        for (String[] t : ties(cups)) {
            assertTrue(t[1], t[1].matches("\\d+ - \\d+"));
            int gc = Integer.parseInt(t[1].split(" - ")[0]);
            int gf = Integer.parseInt(t[1].split(" - ")[1]);
            assertNotEquals(gc, gf);
            round1.add(t[0]);
            round1.add(t[2]);
            winners.add(gc > gf ? t[0] : t[2]);
            if (t[home ? 0 : 2].equals(Flow.club(USER))) {
                assertEquals(score, t[1]);
                found = true;
            }
        }
        // Sixteen ties with no club repeated give 32 distinct clubs.
        assertEquals(32, round1.size());
        assertTrue(found);

        // Round 2 is drawn at week 5 from the winners and the 16 clubs that skipped round 1.
        cups = Flow.go(toWeek(m, 4, 5), R.id.bt_main_game_decidir);
        // Round 2 is drawn at week 5 but is played in week 8.
        assertEquals("Round 2 (week 8)", Flow.text(cups, R.id.cup_sch_titulo));
        Set<String> round2 = new HashSet<String>();
        for (String[] t : ties(cups)) {
            // "-" marks a tie that has not been played yet.
            assertEquals("-", t[1]);
            round2.add(t[0]);
            round2.add(t[2]);
        }
        assertEquals(32, round2.size());
        for (String club : round2)
            assertTrue(club, winners.contains(club) || !round1.contains(club));
        assertEquals(won, round2.contains(Flow.club(USER)));
    }

    /** Cup_shedule's rows: home, score, away. */
    private static ArrayList<String[]> ties(Activity cups) {
        ListView lv = (ListView) cups.findViewById(R.id.ListViewCup);
        // The cup screen always shows 16 rows. Each row becomes an array of home, score and away.
        assertEquals(16, lv.getAdapter().getCount());
        ArrayList<String[]> t = new ArrayList<String[]>();
        for (int i = 0; i < 16; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            t.add(new String[] { ((TextView) row.findViewById(R.id.sch_home)).getText().toString(),
                    ((TextView) row.findViewById(R.id.sch_score)).getText().toString(),
                    ((TextView) row.findViewById(R.id.sch_away)).getText().toString() });
        }
        return t;
    }

    @Test
    public void aTieLevelAfterNinetyMinutesGoesToExtraTime() throws Exception {
        Activity a = Flow.go(toWeek(Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1), 1, 4), R.id.bt_main_game_Historial);
        a = toHalfTime(a);
        // The second half runs on a clock of its own, so the score can be made level just before 90'.
        Show_game_base.TICK_DELAY = 1000;
        Flow.tap(a, R.id.bt_int_ko);
        Intent i = shadowOf(a).getNextStartedActivity();
        // The second half is built from the started intent so the test holds the activity and can
        // change its score while it runs.
        Show_game_taca2 half = Robolectric.buildActivity(Show_game_taca2.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("90'", Flow.text(half, R.id.show_game_relogio));
        // The score is set level at 2-2 when the clock reads 90'.
        half.user.setGolos_casa(2);
        half.user.setGolos_fora(2);
        // A delay of 0 lets the rest of the match run without idling the clock.
        Show_game_base.TICK_DELAY = 0;
        a = Flow.next(half);
        assertTrue(a instanceof IntervaloProlog);
        // A change of mentality before extra time comes back to a break that still kicks off extra time.
        a = Flow.go(Flow.go(a, R.id.bt_int_ment), R.id.bt_ment_back);
        assertTrue(a instanceof Intervalo);
        a = Flow.go(a, R.id.bt_int_ko);
        assertTrue(a instanceof Show_game_tacaProlog);
        a = Flow.next(a);
        assertTrue(a instanceof Show_game_final_taca);
        int casa = Integer.parseInt(Flow.text(a, R.id.final_game_taca_team_casa_res));
        int fora = Integer.parseInt(Flow.text(a, R.id.final_game_taca_team_fora_res));
        assertNotEquals(casa, fora);
        // Extra time only adds goals, so both sides keep at least the 2 they had.
        assertTrue(casa >= 2 && fora >= 2);
        Jogo_user jogo = Flow.app().getJogo1();
        // The winner of the tie stored on the application stays in the cup and the loser does not.
        assertEquals(casa > fora, jogo.getCasa().isTaca());
        assertEquals(fora > casa, jogo.getFora().isTaca());
        main_game m = (main_game) Flow.next(Flow.go(a, R.id.bt_final_game_taca_next));
        assertEquals("Week 4", Flow.text(m, R.id.main_week));
    }

    @Test
    public void theDrawAndEveryRoundLeaveOneSideThroughPerTie() throws Exception {
        Load_db db = Flow.newDb();
        Estrutura e = new Estrutura(1, 1, db);
        ArrayList<Resultados> cup = e.getResultados_taca();
        // Round r is drawn at weeks[r], and its ties start at index start[r] of the cup list. The
        // tie counts are the differences: 16, 16, 8, 4, 2 and 47 - 46 = 1 for the final.
        int[] weeks = { 4, 8, 10, 14, 18, 22 };
        int[] start = { 0, 16, 32, 40, 44, 46 };
        // Cup counts are indexed by club id 1 to 48, and index 0 is unused.
        int[] tacas = new int[49];
        for (int id = 1; id <= 48; id++)
            tacas[id] = db.getEquipa(id).getTacas();
        Set<Integer> winners = new HashSet<Integer>();
        for (int r = 0; r < 6; r++) {
            e.createCalendarioTaca(weeks[r]);
            int ties = (r < 5 ? start[r + 1] : 47) - start[r];
            // Each draw appends exactly that round's ties to the cup list.
            assertEquals(start[r] + ties, cup.size());
            Set<Integer> drawn = new HashSet<Integer>();
            for (int i = start[r]; i < cup.size(); i++) {
                assertEquals(weeks[r], cup.get(i).getSemana());
                assertFalse(cup.get(i).isRealizado());
                drawn.add(cup.get(i).getEquipa_casa_id());
                drawn.add(cup.get(i).getEquipa_visitante_id());
            }
            // Twice the tie count in distinct clubs means no club is drawn twice in a round.
            assertEquals(2 * ties, drawn.size());
            for (int id : drawn) {
                // Round 1 draws only clubs ranked below 16th. Round 2 takes the round-1 winners
                // plus the top 16, which skipped round 1.
                if (r == 0)
                    assertTrue(db.getEquipa(id).getRank() > 16);
                else
                    assertTrue(winners.contains(id) || (r == 1 && db.getEquipa(id).getRank() <= 16));
            }
            if (r == 0) {
                // the user's tie recorded level, as Show_game_final_taca leaves it; the rest unplayed
                Resultados t = cup.get(0);
                t.setRealizado(true);
                t.setGolos_casa(1);
                t.setGolos_fora(1);
                // After this week-4 call the level tie must still come out decided, as the checks
                // below require.
                e.avancarJornada_taca_user(4);
            } else {
                e.avancarJornada_taca_NOTuser(weeks[r]);
            }
            winners.clear();
            // Every tie is played and decided. The winner is marked as still in the cup and the
            // loser is not, and the winners are the only clubs allowed into the next draw.
            for (int i = start[r]; i < cup.size(); i++) {
                Resultados t = cup.get(i);
                assertTrue(t.isRealizado());
                assertNotEquals(t.getGolos_casa(), t.getGolos_fora());
                boolean casaGanhou = t.getGolos_casa() > t.getGolos_fora();
                assertEquals(casaGanhou, db.getEquipa(t.getEquipa_casa_id()).isTaca());
                assertEquals(!casaGanhou, db.getEquipa(t.getEquipa_visitante_id()).isTaca());
                winners.add(casaGanhou ? t.getEquipa_casa_id() : t.getEquipa_visitante_id());
            }
        }
        // After the final the set holds its single winner, whose cup count has risen by one.
        int champion = winners.iterator().next();
        assertEquals(tacas[champion] + 1, db.getEquipa(champion).getTacas());
    }

    @Test
    public void aCupCrowdTakesTheHomeDivisionAndTheRound() throws Exception {
        Load_db db = Flow.newDb();
        Equipa casa = db.getEquipa(USER), fora = db.getEquipa(38);
        // Round 1 between two division 4 clubs: 0.70 for the home division, then 0.70 for the visitor's.
        int most = (int) (casa.getEstadio().getMediaAssistencia() * 1.2 * 0.7 * 0.7);
        // The crowd for both match classes, at week 4, must stay within that bound.
        assertTrue(new Jogo(casa, fora, 4, 99).getAssistencia() <= most);
        assertTrue(new Jogo_user(casa, fora, 4, 99).getAssistencia() <= most);
    }

    @Test
    public void theUserWinningTheFinalAwayTakesTheCupAndThePrize() throws Exception {
        Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Estrutura e = loadingEstrutura();
        Equipa user = e.db.getEquipa(USER);
        // The club's cups, the manager's cups and the cash are taken before the final so each gain
        // can be measured.
        int tacas = user.getTacas(), trophies = user.getManager().getTacas(), cash = user.getEurosCaixa();
        e.setJornada(22);
        // The final is added at week 22 with club 38 at home and the user away, and only the away
        // goal is set.
        e.getResultados_taca().add(new Resultados(38, USER, e.getEpoca(), 99, 22));
        Jogo_user finalTie = new Jogo_user(e.db.getEquipa(38), user, 22, 99);
        finalTie.setGolos_fora(1);
        Flow.app().setJogo_taca(finalTie);
        // as Show_game_taca2 ends the second half
        Activity a = Flow.open(Show_game_final_taca.class, new Intent(RuntimeEnvironment.getApplication(), Show_game_final_taca.class).putExtra("prolog", false));
        // Winning the final shows the champions label, adds one cup to club and manager, and pays
        // at least 10,000,000.
        assertEquals("CHAMPIONS!!!", Flow.text(a, R.id.final_game_taca_nxt_stage));
        assertEquals(tacas + 1, user.getTacas());
        assertEquals(trophies + 1, user.getManager().getTacas());
        assertTrue(user.getEurosCaixa() >= cash + 10000000);
    }

    /** Weeks before the target are played by the model (Jogo) and written back through Loading. */
    private static main_game toWeek(main_game m, int from, int target) throws InterruptedException {
        // Each pass reloads the model, plays one week on it and opens Loading, which returns
        // main_game one week on.
        for (int w = from; w < target; w++) {
            Flow.playWeeks(loadingEstrutura(), w, w + 1);
            m = (main_game) Flow.next(Flow.open(Loading.class));
        }
        return m;
    }

    /** The week's state as Start_Fixture's Continue reads it back from SQLite. */
    private static Estrutura loadingEstrutura() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Loading_estrutura.class);
        // The "taca" extra is false, so this is the league path of Loading_estrutura.
        i.putExtra("taca", false);
        // the match screens it opens are not wanted here
        shadowOf(Flow.open(Loading_estrutura.class, i)).getNextStartedActivity();
        // The model is read from the application after Loading_estrutura has loaded it.
        return Flow.app().getSomeVariable();
    }

    /** From Start_fixture_taca by taps to the cup's half time. */
    private static Activity toHalfTime(Activity a) {
        // Continue on the cup start screen leads to the captain choice, where the same two row
        // clicks as in playWeek are made.
        a = Flow.next(Flow.go(a, R.id.bt_fix_ap_continue));
        assertTrue(a instanceof Fix_start_captain);
        ListView lv = (ListView) a.findViewById(R.id.ListViewfp_capt);
        ((ViewGroup) lv.getChildAt(1)).getChildAt(6).performClick();
        ((ViewGroup) lv.getChildAt(2)).getChildAt(7).performClick();
        a = Flow.go(a, R.id.bt_captain_next);
        assertTrue(a instanceof Fix_Tactic_taca);
        // The cup tactics screen takes its two strategy taps before kickoff, and skipping the
        // first half ends at the half-time break.
        Flow.tap(a, R.id.bt_strat_poss);
        Flow.tap(a, R.id.bt_strat_hard);
        a = Flow.go(a, R.id.bt_strat_kickoff);
        a = Flow.next(Flow.go(a, R.id.bt_lu_skip));
        assertTrue(a instanceof Intervalo);
        return a;
    }
}
