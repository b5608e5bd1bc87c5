/*
 * The setup reaches the statistics menu through the real screens, keeping the model in e and the
 * menu screen in stats. Each test opens one sub-screen and compares what it shows with values
 * computed from e. rows reads a TableLayout into a map keyed by the first cell, so tests find rows
 * by label rather than by position.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The statistics screens from main_game's statistics button, after a played week.
 * The game is new (division 4); its first week is played by the model for every division, the
 * season is rolled over as Winning_teams does, and the next season's first week is played too, so
 * the screens have titles, last season's goals and this week's attendances to show.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private Estrutura e;
    private Activity stats;

    @Before
    public void setUp() throws Exception {
        Flow.setUp();
        playWeek(Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1));
        // The rollover is applied to the application's model directly, before Loading reads it
        // again.
        e.novaEpoca();
        // Loading starts main_game, and the first week of the new season is played from there.
        playWeek((main_game) Flow.next(Flow.open(Loading.class)));
        // A fresh Loading brings back main_game with the played week, and its statistics button
        // gives the menu shared by all tests.
        stats = Flow.go(Flow.next(Flow.open(Loading.class)), R.id.bt_main_game_Statistics);
    }

    /** The play button up to Loading_estrutura, then the week of all four divisions by the model. */
    private void playWeek(main_game m) throws InterruptedException {
        // Historial and then the fixtures' continue button lead to Loading_estrutura, which leaves
        // the model in the application.
        Flow.go(Flow.go(m, R.id.bt_main_game_Historial), R.id.bt_fix_ap_continue);
        e = Flow.app().getSomeVariable();
        // The end bound is exclusive, so exactly the current week is played.
        Flow.playWeeks(e, e.getJornada(), e.getJornada() + 1);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, String id) {
        // The id is looked up by resource name at run time, so numbered ids such as name1 to
        // name10 can be built as strings.
        return text(a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName())));
    }

    /** A table screen's rows by their first cell: the other cells joined by '|'. */
    private static HashMap<String, String> rows(Activity a, int table) {
        HashMap<String, String> rows = new HashMap<String, String>();
        TableLayout t = (TableLayout) a.findViewById(table);
        // The loop starts at 1 to skip the table's first child, the header row; a repeated first
        // cell overwrites the earlier row.
        for (int i = 1; i < t.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) t.getChildAt(i);
            StringBuilder cells = new StringBuilder();
            for (int c = 1; c < row.getChildCount(); c++)
                cells.append(c > 1 ? "|" : "").append(text(row.getChildAt(c)));
            rows.put(text(row.getChildAt(0)), cells.toString());
        }
        return rows;
    }

    private String club(int id) {
        Equipa eq = e.db.getEquipa(id);
        // A missing club gives the label "no club", which the expected strings then use in place
        // of a club name.
        return eq == null ? "no club" : eq.getNome();
    }

    @Test
    public void awardsListWhatTheSeasonGives() {
        Activity a = Flow.go(stats, R.id.bt_stats_awards);
        ArrayList<View> found = new ArrayList<View>();
        // Exactly one view may show that sum.
        a.getWindow().getDecorView().findViewsWithText(found, "10,000,000", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** The ten tallies are the model's highest; each name belongs to a player with that tally. */
    private void assertTopScorers(Activity a, boolean allTime) {
        ArrayList<Integer> golos = new ArrayList<Integer>();
        HashMap<String, Integer> scorers = new HashMap<String, Integer>();
        for (Jogador j : e.db.getJogadores()) {
            int g = allTime ? j.getGolos_total() : j.getGolos_epoca();
            golos.add(g);
            // Keying by the shown label plus the tally lets a name be checked together with its
            // goals, even when several players share a tally.
            scorers.put(j.getNome() + " (" + club(j.getId_equipa()) + ")|" + g, g);
        }
        // Sorted high to low, so the i-th shown tally must equal the i-th largest; this needs at
        // least ten players.
        Collections.sort(golos, Collections.reverseOrder());
        // A leading tally above zero keeps the comparison from passing on all-zero lists.
        assertTrue(golos.get(0) > 0);
        for (int i = 1; i <= 10; i++) {
            String g = text(a, "stats_topgoalsscoreres_goals" + i);
            assertEquals(golos.get(i - 1).toString(), g);
            assertTrue(scorers.containsKey(text(a, "stats_topgoalsscoreres_name" + i) + "|" + g));
        }
    }

    @Test
    public void topScorersOfThisSeasonAndOfAllTime() {
        Activity a = Flow.go(stats, R.id.bt_stats_gs);
        assertTopScorers(a, false);
        a = Flow.go(a, R.id.stats_topgoalscoreres_all);
        assertTopScorers(a, true);
        // Switching back must show this season's tallies again.
        assertTopScorers(Flow.go(a, R.id.stats_topgoalscoreres_thisSeason), false);
    }

    @Test
    public void attendancesAreTheWeeksHomeGatesOfTheDivision() {
        // The player's club's division after the rollover, which may differ from division 4.
        int div = e.db.getEquipa(e.id_eq_player).getDivisao();
        HashMap<String, String> rows = rows(Flow.go(stats, R.id.bt_stats_attendances), R.id.attendances_table);
        assertEquals(12, rows.size());
        NumberFormat f = NumberFormat.getIntegerInstance();
        for (Resultados r : e.getResultados())
            if (r.getSemana() == 1 && r.getDivisao() == div) {
                assertTrue(r.getAssistencia() > 0);
                Equipa casa = e.db.getEquipa(r.getEquipa_casa_id());
                Equipa fora = e.db.getEquipa(r.getEquipa_visitante_id());
                // A home club's row shows that week's attendance and its stadium's capacity, both
                // grouped by the default locale; the away club's stadium had no game that week, so
                // its row starts with 0.
                assertEquals(f.format(r.getAssistencia()) + "|" + f.format(casa.getEstadio().getLotacao()),
                        rows.get(casa.getEstadio().getNome() + " (" + casa.getNome() + ")"));
                assertTrue(rows.get(fora.getEstadio().getNome() + " (" + fora.getNome() + ")").startsWith("0|"));
            }
    }

    @Test
    public void clubAndManagerTrophiesAreTwoLists() {
        Activity clubs = Flow.go(stats, R.id.bt_stats_cTroph);
        HashMap<String, String> op1 = rows(clubs, R.id.club_trophies_table);
        int titles = 0;
        for (Equipa eq : e.db.getEquipas().values()) {
            assertEquals(eq.getCampeonatos() + "|" + eq.getTacas(), op1.get(eq.getNome()));
            titles += eq.getCampeonatos();
        }
        // One finished season gives one title per division, four in all.
        assertEquals(4, titles);

        Activity managers = Flow.go(stats, R.id.bt_stats_manTroph);
        HashMap<String, String> op2 = rows(managers, R.id.club_trophies_table);
        for (Treinador t : e.db.getTreinadores().values())
            assertEquals(t.getCampeonatos_1div() + "|" + t.getCampeonatos_2div() + "|" + t.getCampeonatos_3div() + "|"
                    + t.getCampeonatos_4div() + "|" + t.getTacas(), op2.get(t.getNome_manager() + " (" + club(t.getId_equipa()) + ")"));
        // Equal sizes show there are no extra rows and that no two managers share a label.
        assertEquals(e.db.getTreinadores().size(), op2.size());
        // Both screens use the same table id, so only their titles tell them apart.
        assertNotEquals(text(clubs, "club_trophies_titulo"), text(managers, "club_trophies_titulo"));
    }

    @Test
    public void managersRecordsRankedByWins() {
        Activity a = Flow.go(stats, R.id.bt_stats_manRec);
        HashMap<String, String> rows = rows(a, R.id.man_records_table);
        int most = 0;
        for (Treinador t : e.db.getTreinadores().values()) {
            assertEquals(t.getN_vitorias() + "|" + t.getN_clubes() + "|" + t.getN_promovido() + "|" + t.getN_despedido(),
                    rows.get(t.getNome_manager() + " (" + club(t.getId_equipa()) + ")"));
            most = Math.max(most, t.getN_vitorias());
        }
        assertTrue(most > 0);
        // Child 1 is the first row under the header; its wins cell must hold the highest win
        // count.
        ViewGroup first = (ViewGroup) ((TableLayout) a.findViewById(R.id.man_records_table)).getChildAt(1);
        assertEquals(Integer.toString(most), text(first.getChildAt(1)));
    }
}
