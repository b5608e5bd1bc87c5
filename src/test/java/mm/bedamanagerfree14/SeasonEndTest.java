/*
 * Two checks of the season rollover. The first plays weeks 1 to 22 on the model held by the
 * application, reopens the screens at week 23 and follows Historial through the season statistics,
 * the promotions and the winners to main_game at week 1. On the way it compares each screen with
 * the model, the autosave line and the new League tables. The second calls Estrutura.novaEpoca
 * directly on a finished table built by hand and checks promotions, relegations, titles, reset
 * counters and the newly drawn calendar.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;

/** Week 23 closes the season and the next one starts at week 1. */
@RunWith(RobolectricTestRunner.class)
public class SeasonEndTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /**
     * place is a zero-based list index: 0 is the leader, 10 and 11 are the last two of twelve.
     */
    private static Equipa at(Estrutura e, int div, int place) {
        ArrayList<Equipa> l = div == 1 ? e.db.getDivisao_1() : div == 2 ? e.db.getDivisao_2()
                : div == 3 ? e.db.getDivisao_3() : e.db.getDivisao_4();
        return l.get(place);
    }

    @Test
    public void weekTwentyThreeEndsTheSeasonAndTheNextStartsAtWeekOne() throws Exception {
        // Only the side effects matter: the saved slot and the state the following screens load.
        Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        // The game state as the match chain reads it back from SQLite; its own screen is not followed.
        Flow.open(Loading_estrutura.class);
        Estrutura e = Flow.app().getSomeVariable();
        // The end bound is exclusive, so weeks 1 to 22 are played and the model is left at week
        // 23.
        Flow.playWeeks(e, 1, 23);
        Flow.app().setSomeVariable(e);
        Activity a = Flow.open(Loading.class);
        // Loading starts main_game, which is followed and returned here.
        a = Flow.next(a);
        assertEquals("Week 23", Flow.text(a, R.id.main_week));
        assertEquals("End of season", Flow.text(a, R.id.main_proxJogo));

        a = Flow.go(a, R.id.bt_main_game_Historial);
        // Historial at week 23 opens a screen that itself starts the next one, so a second step is
        // needed to reach the statistics.
        a = Flow.next(a);
        assertTrue(a instanceof Estatistica_nossa);
        // Fetched again because the screens since may have put a different model in the
        // application.
        e = Flow.app().getSomeVariable();
        Equipa club = e.db.getEquipa(37);
        assertEquals(Flow.club(37), Flow.text(a, R.id.est_nossa_team));
        assertEquals(" Division 4", Flow.text(a, R.id.est_nossa_lb_div));
        assertEquals(" " + club.getLugar(), Flow.text(a, R.id.est_nossa_lb_pos));
        // Guards that the goals label below is not checked only against a trivial zero.
        assertTrue(club.getGolos_marcados() > 0);
        assertEquals(" " + club.getGolos_marcados(), Flow.text(a, R.id.est_nossa_lb_gs));
        // Cash uses the default locale's integer grouping, as the screen does.
        assertEquals(" " + NumberFormat.getIntegerInstance().format(club.getEurosCaixa()), Flow.text(a, R.id.est_nossa_lb_fin));

        a = Flow.go(a, R.id.est_nossa_bt_skip);
        // Each pair of divisions: the top two of the lower one go up, places 11 and 12 of the upper one down.
        int[] up = { at(e, 2, 0).getId(), at(e, 2, 1).getId(), at(e, 3, 0).getId(), at(e, 3, 1).getId(),
                at(e, 4, 0).getId(), at(e, 4, 1).getId() };
        int[] down = { at(e, 1, 10).getId(), at(e, 1, 11).getId(), at(e, 2, 10).getId(), at(e, 2, 11).getId(),
                at(e, 3, 10).getId(), at(e, 3, 11).getId() };
        // The first six ids are labels for up[i] and the last six for down[i]: for example up[0],
        // division 2's leader, must appear in fim_epoca_1div_1 and down[0], division 1's 11th, in
        // fim_epoca_2div_1.
        int[] shown = { R.id.fim_epoca_1div_1, R.id.fim_epoca_1div_2, R.id.fim_epoca_2div_3, R.id.fim_epoca_2div_4,
                R.id.fim_epoca_3div_3, R.id.fim_epoca_3div_4, R.id.fim_epoca_2div_1, R.id.fim_epoca_2div_2,
                R.id.fim_epoca_3div_1, R.id.fim_epoca_3div_2, R.id.fim_epoca_4div_1, R.id.fim_epoca_4div_2 };
        for (int i = 0; i < 6; i++) {
            assertEquals(Flow.club(up[i]), Flow.text(a, shown[i]));
            assertEquals(Flow.club(down[i]), Flow.text(a, shown[6 + i]));
        }

        a = Flow.go(a, R.id.fim_epoca_bt_skip);
        for (int d = 1; d <= 4; d++) {
            int id = d == 1 ? R.id.winning_div1 : d == 2 ? R.id.winning_div2 : d == 3 ? R.id.winning_div3 : R.id.winning_div4;
            // Each division's winner is expected to be place 0 of e's table as read before the
            // rollover.
            assertEquals("Division " + d + ": " + Flow.club(at(e, d, 0).getId()), Flow.text(a, id));
        }
        String cup = Flow.text(a, R.id.winning_taca);
        // The cup label must carry a name after "Cup: " and must not end in a dash.
        assertTrue(cup, cup.length() > "Cup: ".length() && !cup.endsWith("-"));

        a = Flow.go(a, R.id.bt_winning_continue);
        // The continue button opens a screen that starts main_game, so one more step is followed.
        a = Flow.next(a);
        assertTrue(a instanceof main_game);
        assertEquals("Week 1", Flow.text(a, R.id.main_week));
        assertEquals("Game saved", Flow.dialog());
        // The autosave of the same slot: week 1 of season 2.
        BufferedReader saved = new BufferedReader(new InputStreamReader(a.openFileInput("salveiInfo2.txt")));
        // The autosave's first line holds the week, the season, club 37 and one more field,
        // separated by bars.
        assertEquals("1|2|37|2", saved.readLine());
        saved.close();

        // The League tables, division by division, as the player switches them.
        a = Flow.go(a, R.id.bt_main_game_League);
        int[] tabs = { R.id.bt_league_div1, R.id.bt_league_div2, R.id.bt_league_div3, R.id.bt_league_div4 };
        // Indexed by club id 1 to 48, so index 0 is never used.
        int[] division = new int[49];
        for (int d = 1; d <= 4; d++) {
            a = Flow.go(a, tabs[d - 1]);
            ListAdapter rows = ((ListView) a.findViewById(R.id.ListViewLeague)).getAdapter();
            assertEquals(12, rows.getCount());
            for (int r = 0; r < 12; r++) {
                Equipa eq = (Equipa) rows.getItem(r);
                // Zero points in every row shows that the new season's tables start from a reset.
                assertEquals(0, eq.getPontos());
                division[eq.getId()] = d;
            }
        }
        for (int i = 0; i < 6; i++) {
            // Trace: i=0,1 expect division 1 (2+0-1), i=2,3 division 2 and i=4,5 division 3 for
            // clubs going up; for clubs going down, i=0,1 expect 2 (1+0+1), i=2,3 expect 3 and
            // i=4,5 expect 4.
            assertEquals(2 + i / 2 - 1, division[up[i]]);
            assertEquals(1 + i / 2 + 1, division[down[i]]);
        }
    }

    /**
     * Any d other than 1, 2 or 3 falls through to division 4.
     */
    private static ArrayList<Equipa> divisao(Load_db db, int d) {
        return d == 1 ? db.getDivisao_1() : d == 2 ? db.getDivisao_2() : d == 3 ? db.getDivisao_3() : db.getDivisao_4();
    }

    /**
     * Picks the manager's title counter for division d; any other value falls through to division
     * 4.
     */
    private static int titulos(Treinador t, int d) {
        return d == 1 ? t.getCampeonatos_1div() : d == 2 ? t.getCampeonatos_2div()
                : d == 3 ? t.getCampeonatos_3div() : t.getCampeonatos_4div();
    }

    @Test
    public void novaEpocaMovesTwoUpAndTwoDownCountsTitlesResetsTheSeasonAndDrawsANewCalendar() throws Exception {
        Load_db db = Flow.newDb();
        Estrutura e = new Estrutura(23, 1, db);
        // A finished season: in every division the table is the reverse of the id order.
        for (int d = 1; d <= 4; d++)
            for (int i = 0; i < 12; i++) {
                Equipa eq = divisao(db, d).get(i);
                // List index i gets i+1 points and a goal difference of i-3, so index 11 gets 12
                // points and tops its division.
                eq.addPontos(i + 1);
                eq.addGolos_marcados(i);
                eq.addGolos_sofridos(3);
                eq.addVitoria();
                // Season takings, wages, home games and attendance are set non-zero so that their
                // reset can be seen; taca is set false so that re-entering the cup can be seen.
                eq.setBilheteira_year(1000);
                eq.setSalarios_year(1000);
                eq.setTaca(false);
                eq.getEstadio().setJogos_casa(11);
                eq.getEstadio().addN_espectatores_epoca(5000);
            }
        for (Jogador j : db.getJogadores()) {
            j.setGolos_epoca(2);
            j.setJogos_epoca(22);
        }
        // One cup result is added so that clearing the cup results is actually checked.
        e.getResultados_taca().add(new Resultados(1, 2, 1, 99, 22, 1, 0, 100, true));
        db.OrdenarClassificacao();
        int[][] ids = new int[5][12];
        int[][] titles = new int[5][2];
        for (int d = 1; d <= 4; d++) {
            for (int i = 0; i < 12; i++)
                ids[d][i] = divisao(db, d).get(i).getId();
            // The leader after sorting must be id 12*d, for example 48 in division 4 and 12 in
            // division 1.
            assertEquals(12 * d, ids[d][0]);
            // The champion's club and manager title counts are kept from before the rollover to be
            // compared after it.
            titles[d][0] = db.getEquipa(ids[d][0]).getCampeonatos();
            titles[d][1] = titulos(db.getEquipa(ids[d][0]).getManager(), d);
        }

        e.novaEpoca();

        assertEquals(2, e.getEpoca());
        assertEquals(1, e.getJornada());
        assertTrue(e.getResultados_taca().isEmpty());
        for (int d = 1; d <= 4; d++) {
            Equipa champion = db.getEquipa(ids[d][0]);
            assertEquals(titles[d][0] + 1, champion.getCampeonatos());
            assertEquals(titles[d][1] + 1, titulos(champion.getManager(), d));
            assertEquals(12, divisao(db, d).size());
            for (int i = 0; i < 12; i++) {
                Equipa eq = db.getEquipa(ids[d][i]);
                // Places 0 and 1 go up unless already in division 1, places 10 and 11 go down
                // unless already in division 4; for example d=3, i=10 gives 4, and d=1, i=0 stays
                // 1.
                int to = i < 2 && d > 1 ? d - 1 : i >= 10 && d < 4 ? d + 1 : d;
                assertEquals(to, eq.getDivisao());
                assertEquals(to, eq.getManager().getDivisao());
                assertTrue(divisao(db, to).contains(eq));
                assertEquals(to < d ? 1 : 0, eq.getPromocoes());
                assertEquals(to > d ? 1 : 0, eq.getDescidas());
                // Ranks run in blocks of twelve per division: division 2 must hold ranks 13 to 24.
                assertTrue(eq.getRank() > 12 * (to - 1) && eq.getRank() <= 12 * to);
                // One sum stands for four counters that were all set non-zero above.
                assertEquals(0, eq.getPontos() + eq.getGolos_marcados() + eq.getGolos_sofridos() + eq.getVitorias());
                assertEquals(0, eq.getBilheteira_year() + eq.getSalarios_year());
                assertEquals(0, eq.getEstadio().getJogos_casa());
                assertEquals(0.0, eq.getEstadio().getN_espectatores_epoca(), 0);
                assertTrue(eq.isTaca());
            }
        }
        for (Jogador j : db.getJogadores())
            assertEquals(0, j.getGolos_epoca() + j.getJogos_epoca());

        // The new calendar: 22 weeks in which each club plays once a week, and every pair of a
        // division meets twice, once at each ground; nothing played yet.
        ArrayList<Resultados> cal = e.getResultados();
        // 22 weeks × 24 matches, six in each of four divisions.
        assertEquals(22 * 24, cal.size());
        // Both arrays are indexed by club id 1 to 48; semanas is also indexed by week 1 to 22.
        int[][] jogos = new int[49][49];
        int[][] semanas = new int[49][23];
        for (Resultados r : cal) {
            assertEquals(2, r.getTemporada());
            assertFalse(r.isRealizado());
            assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_casa_id()).getDivisao());
            assertEquals(r.getDivisao(), db.getEquipa(r.getEquipa_visitante_id()).getDivisao());
            jogos[r.getEquipa_casa_id()][r.getEquipa_visitante_id()]++;
            semanas[r.getEquipa_casa_id()][r.getSemana()]++;
            semanas[r.getEquipa_visitante_id()][r.getSemana()]++;
        }
        for (int a = 1; a <= 48; a++) {
            for (int w = 1; w <= 22; w++)
                assertEquals(1, semanas[a][w]);
            for (int b = 1; b <= 48; b++)
                if (a != b && db.getEquipa(a).getDivisao() == db.getEquipa(b).getDivisao())
                    assertEquals(1, jogos[a][b]);
        }
    }
}
