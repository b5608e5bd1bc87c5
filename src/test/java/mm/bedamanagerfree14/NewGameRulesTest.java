/*
 * Checks two rules that a freshly loaded game rests on, reading the model objects directly without
 * opening any screen. The first builds an Estrutura from Flow.newDb and walks its league calendar
 * division by division and week by week. The second gives four division-4 clubs made-up results
 * and checks the order that Load_db.OrdenarClassificacao produces.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a new game rests on: the league calendar and the table order. */
@RunWith(RobolectricTestRunner.class)
public class NewGameRulesTest {

    @Test
    public void everyClubMeetsEveryOtherOnceEachHalfWithHomeAndAwaySwapped() throws Exception {
        Estrutura e = new Estrutura(1, 1, Flow.newDb());
        // 4 divisions × 22 weeks × 6 matches of 12 clubs = 528; a new game has no cup fixtures
        // yet.
        assertEquals(528, e.getResultados().size());
        assertEquals(0, e.getResultados_taca().size());
        for (int div = 1; div <= 4; div++) {
            HashSet<String> firstHalf = new HashSet<String>();
            HashSet<String> secondHalf = new HashSet<String>();
            for (int week = 1; week <= 22; week++) {
                HashSet<Integer> playing = new HashSet<Integer>();
                for (Resultados r : e.getResultados()) {
                    if (r.getSemana() != week || r.getDivisao() != div)
                        continue;
                    int casa = r.getEquipa_casa_id(), fora = r.getEquipa_visitante_id();
                    // HashSet.add returns false for a club already seen this week, so a club
                    // booked twice in one week fails here.
                    assertTrue(playing.add(casa) && playing.add(fora));
                    assertEquals(div, e.db.getEquipa(casa).getDivisao());
                    assertEquals(div, e.db.getEquipa(fora).getDivisao());
                    // The key is ordered home-away, so the same fixture at the same ground twice
                    // in one half fails the add.
                    assertTrue((week <= 11 ? firstHalf : secondHalf).add(casa + "-" + fora));
                    // Each second-half fixture must be the reverse of a first-half one: 3-7 in
                    // weeks 12-22 needs 7-3 in weeks 1-11.
                    if (week > 11)
                        assertTrue(firstHalf.contains(fora + "-" + casa));
                }
                // Twelve distinct clubs in six matches means every club of the division plays that
                // week.
                assertEquals(12, playing.size());
            }
            // 66 pairs of 12 clubs, each once in weeks 1-11 and once reversed in weeks 12-22
            assertEquals(66, firstHalf.size());
            assertEquals(66, secondHalf.size());
        }
    }

    @Test
    public void theTableOrdersByPointsThenGoalDifferenceThenGoalsScored() throws Exception {
        Load_db db = Flow.newDb();
        ArrayList<Equipa> div4 = db.getDivisao_4();
        // The four clubs at the bottom of the list are used, so each has to be moved up by the
        // sort to pass.
        Equipa a = div4.get(11), b = div4.get(10), c = div4.get(9), d = div4.get(8);
        a.addPontos(3); a.addVitoria(); a.addGolos_marcados(1);
        b.addPontos(3); b.addVitoria(); b.addGolos_marcados(3); b.addGolos_sofridos(1);
        c.addPontos(3); c.addVitoria(); c.addGolos_marcados(2);
        d.addPontos(1); d.addEmpate(); d.addGolos_marcados(5); d.addGolos_sofridos(5);
        db.OrdenarClassificacao();
        // Trace: b and c both have 3 points and a difference of +2 (3-1 and 2-0), so b leads on 3
        // goals scored against 2; a has 3 points but only +1; d scored 5 yet has 1 point, so it
        // comes fourth.
        assertEquals(b, div4.get(0));
        assertEquals(c, div4.get(1));
        assertEquals(a, div4.get(2));
        assertEquals(d, div4.get(3));
        // Sorting must also rewrite each club's place to match its list position, 1 to 12.
        for (int i = 0; i < 12; i++)
            assertEquals(i + 1, div4.get(i).getLugar());
    }
}
