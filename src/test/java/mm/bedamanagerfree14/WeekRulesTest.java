/*
 * Checks the model rules behind a league week mostly without going through the screens: the saved
 * state reloaded from SQLite, one week's results in all four divisions, the tactics file round
 * trip, the auction and the manager changes. Most tests build their state with assets(). fields()
 * compares model objects by their own non-static primitive and String fields, so linked objects
 * such as stadiums and managers are compared by separate calls. The manager tests reach the week
 * state through loadingEstrutura(), which runs Loading_estrutura and reads back the Estrutura the
 * application holds.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

/** The rules a league week rests on: the state round trip, the week's results, tactics and moves. */
@RunWith(RobolectricTestRunner.class)
public class WeekRulesTest {

    /**
     * The application context that the asset loaders and the tactics file calls need.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /** A new game's state as Start_a_game builds it from the assets. */
    private Load_db assets() throws IOException {
        // The loaders run in this order, with the squads step after the player load and the table
        // sort last.
        Load_db db = new Load_db();
        db.loadEquipas(context);
        db.loadEstadio(context);
        db.loadTreinador(context);
        db.loadJogadores(context);
        db.loadPlanteis();
        db.OrdenarClassificacao();
        return db;
    }

    /** The plain fields (numbers, text, flags) of a model object, by name. */
    private static HashMap<String, Object> fields(Object o) throws IllegalAccessException {
        HashMap<String, Object> m = new HashMap<String, Object>();
        // Only fields declared by the object's own class are read, not inherited ones. Boxed
        // numbers, collections and references to other models are skipped, so two objects can
        // match here while pointing at different nested objects.
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            f.setAccessible(true);
            if (f.getType().isPrimitive() || f.getType() == String.class)
                m.put(f.getName(), f.get(o));
        }
        return m;
    }

    private static ArrayList<Jogador> plantel(Equipa eq) {
        ArrayList<Jogador> l = new ArrayList<Jogador>();
        // Squad members are read by index from 0 to getNumJogadores() - 1.
        for (int z = 0; z < eq.getNumJogadores(); z++)
            l.add(eq.getJogador(z));
        return l;
    }

    /** Start_Fixture's Continue: the week's state comes back from SQLite. */
    private Estrutura loadingEstrutura() {
        Intent i = new Intent(context, Loading_estrutura.class);
        // The "taca" extra is false for this league load.
        i.putExtra("taca", false);
        Flow.open(Loading_estrutura.class, i);
        // The state is read back from the application object once the activity has run.
        return Flow.app().getSomeVariable();
    }

    @Test
    public void loadingEstruturaGivesBackTheNewGameWrittenToSqlite() throws Exception {
        Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Estrutura e = loadingEstrutura();
        Load_db db = assets();
        // A new game from these buttons starts at week 1 of season 1, with the user at club 37 and
        // gravacao 2.
        assertEquals(1, e.getJornada());
        assertEquals(1, e.getEpoca());
        assertEquals(37, e.id_eq_player);
        assertEquals(2, e.gravacao);
        assertEquals(db.getJogadores().size(), e.db.getJogadores().size());
        // Each asset player must sit in the squad of the club his id_equipa names. If he is
        // missing, k stays null and fields(null) throws, which fails the test.
        for (Jogador j : db.getJogadores()) {
            Equipa eq = e.db.getEquipa(j.getId_equipa());
            Jogador k = null;
            for (int z = 0; z < eq.getNumJogadores(); z++)
                if (eq.getJogador(z).getIdj() == j.getIdj())
                    k = eq.getJogador(z);
            assertEquals(fields(j), fields(k));
        }
        for (int id = 1; id <= 48; id++) {
            HashMap<String, Object> a = fields(db.getEquipa(id)), b = fields(e.db.getEquipa(id));
            // CPU is left out of the field comparison because it differs by design: it is false
            // only for club 37, as the next line checks.
            a.remove("CPU");
            b.remove("CPU");
            assertEquals(a, b);
            assertEquals(id != 37, e.db.getEquipa(id).CPU);
            assertEquals(fields(db.getEquipa(id).getEstadio()), fields(e.db.getEquipa(id).getEstadio()));
            // Club 37's manager is not compared because the new game renames him "The new Mister".
            if (id != 37)
                assertEquals(fields(db.getEquipa(id).getManager()), fields(e.db.getEquipa(id).getManager()));
        }
        assertEquals("The new Mister", e.db.getEquipa(37).getManager().getNome_manager());
        // The reloaded schedule must match, entry by entry and in order, the one a fresh Estrutura
        // builds for week 1 of season 1.
        Estrutura fresh = new Estrutura(1, 1, db);
        assertEquals(fresh.getResultados().size(), e.getResultados().size());
        for (int i = 0; i < fresh.getResultados().size(); i++)
            assertEquals(fields(fresh.getResultados().get(i)), fields(e.getResultados().get(i)));
    }

    @Test
    public void theWeekOfEveryDivisionGivesPointsGoalsAndMoneyByTheResult() throws Exception {
        Estrutura e = new Estrutura(1, 1, assets());
        HashMap<Integer, Integer> cash = new HashMap<Integer, Integer>();
        // Each club's cash is recorded before the week, so the balance can be checked afterwards.
        for (int id = 1; id <= 48; id++)
            cash.put(id, e.db.getEquipa(id).getEurosCaixa());
        // Each of the four divisions is advanced once, which plays week 1 everywhere.
        for (int d = 1; d <= 4; d++)
            e.avancarJornada(d);
        int rows = 0;
        for (Resultados r : e.getResultados()) {
            if (r.getSemana() != 1)
                continue;
            rows++;
            assertTrue(r.isRealizado());
            Equipa casa = e.db.getEquipa(r.getEquipa_casa_id()), fora = e.db.getEquipa(r.getEquipa_visitante_id());
            int gc = r.getGolos_casa(), gf = r.getGolos_fora();
            // Each club has played exactly one match, so its season totals equal this result. For
            // a 2-1 home win, the home side has 1 win and 3 points, and the away side has 1 loss
            // and 0 points.
            for (Equipa eq : new Equipa[] { casa, fora }) {
                int mine = eq == casa ? gc : gf, theirs = eq == casa ? gf : gc;
                assertEquals(mine, eq.getGolos_marcados());
                assertEquals(theirs, eq.getGolos_sofridos());
                assertEquals(mine > theirs ? 1 : 0, eq.getVitorias());
                assertEquals(mine == theirs ? 1 : 0, eq.getEmpates());
                assertEquals(mine < theirs ? 1 : 0, eq.getDerrotas());
                assertEquals(mine > theirs ? 3 : mine == theirs ? 1 : 0, eq.getPontos());
                // Cash moves by the weekly balance: tickets, TV and merchandising minus wages and
                // stadium upkeep. For example, with 50+30+10-60-5, the balance is +25.
                int balance = eq.getBilheteira_weak() + eq.getDireitos_tv_weak() + eq.getMerchadising_weak()
                        - eq.getSalarios_weak() - eq.getEstadio().getManutencao_weak();
                assertEquals((int) cash.get(eq.getId()) + balance, eq.getEurosCaixa());
            }
            // Only the home club earns tickets, and only when there is attendance. It also
            // receives its full TV rights; the away club gets neither.
            assertEquals(r.getAssistencia() > 0, casa.getBilheteira_weak() > 0);
            assertEquals(casa.getDireitos_tv(), casa.getDireitos_tv_weak());
            assertEquals(0, fora.getBilheteira_weak() + fora.getDireitos_tv_weak());
        }
        // 48 clubs in four divisions of 12 give 6 matches each, so 24 matches in week 1.
        assertEquals(24, rows);
    }

    @Test
    public void theTacticsFileKeepsCaptainFreeKickAndAttitudeButNotTheStrategy() throws Exception {
        Load_db db = assets();
        Estrutura e = new Estrutura(1, 1, db);
        e.setId_player(37);
        try {
            // No file has been saved yet, so loadTactics throws FileNotFoundException. The default
            // eleven and the 18-man list are still set up, as the asserts after the catch show.
            e.loadTactics(context);
            fail("no tactics file yet");
        } catch (FileNotFoundException expected) {
            // a first match: the default eleven and bench
        }
        assertEquals(11, e.user11.size());
        assertEquals("GK", e.user11.get(0).getPosicao());
        assertEquals(18, e.user18.size());
        e.user.setId_capitao(e.user11.get(5).getIdj());
        e.user.setId_freekicker(e.user11.get(6).getIdj());
        e.user.setAtitude(3);
        e.user.setEstrategia("Attack");
        e.saveTactics(context, "salveiTactics_shared.txt");

        // A new Estrutura for week 2 reads back the file saved above for the same club.
        Estrutura next = new Estrutura(2, 1, db);
        next.setId_player(37);
        next.loadTactics(context);
        assertEquals(e.user11.get(5).getIdj(), next.user.getId_capitao());
        assertEquals(e.user11.get(6).getIdj(), next.user.getId_freekicker());
        assertEquals(3, next.user.getAtitude());
        // The strategy is not kept, unlike the captain, the free-kick taker, the attitude and both
        // player lists.
        assertNotEquals("Attack", next.user.getEstrategia());
        assertEquals(e.user11, next.user11);
        assertEquals(e.user18, next.user18);

        // Another club (the manager moved): its own eleven, captain and free-kick taker.
        Estrutura other = new Estrutura(2, 1, db);
        other.setId_player(38);
        other.loadTactics(context);
        assertEquals(11, other.user11.size());
        for (Jogador j : other.user18)
            assertEquals(38, j.getId_equipa());
        // For club 38, the saved file does not apply: the captain is the one a new Tactica for
        // that club gives with 0.
        assertEquals(new Tactica(db.getEquipa(38), 0).getId_capitao(), other.user.getId_capitao());
    }

    @Test
    public void theAuctionMovesThePlayerAndTheCash() throws Exception {
        Load_db db = assets();
        // Club 37 is marked as not computer-run before the auction list is drawn.
        db.getEquipa(37).CPU = false;
        ArrayList<Jogador> lista = new ArrayList<Jogador>();
        // transf_array can return fewer than two players, so it is drawn again up to 50 times.
        for (int tries = 0; tries < 50 && lista.size() < 2; tries++)
            lista = db.transf_array();
        assertTrue(lista.size() >= 2);
        // The total cash of all 48 clubs is recorded, because transfers may only move money
        // between clubs.
        int total = 0;
        for (int id = 1; id <= 48; id++)
            total += db.getEquipa(id).getEurosCaixa();

        // The club bids more than any other club could: it buys for its bid.
        Jogador j = lista.get(0);
        Equipa seller = db.getEquipa(j.getId_equipa());
        assertTrue(seller.CPU);
        // The bid is added to the buyer's cash first so it can pay, and it is added to the total
        // as well so the final sum check still holds. A user win returns the price paid, which
        // equals the bid.
        int squad = seller.getNumJogadores(), bid = 999999999;
        db.getEquipa(37).addEurosCaixa(bid);
        total += bid;
        assertEquals(bid, db.leilaoJogador_user(j, seller, bid, 37));
        assertEquals(37, j.getId_equipa());
        assertTrue(plantel(db.getEquipa(37)).contains(j));
        assertEquals(squad - 1, seller.getNumJogadores());

        // Skipped: the best computer offer buys him, or nobody does and nothing changes.
        Jogador k = lista.get(1);
        Equipa seller2 = db.getEquipa(k.getId_equipa());
        int cash2 = seller2.getEurosCaixa();
        // A price of -1 means no club bought him, so he stays put and the seller's cash is
        // unchanged. Any other price is added to the seller's cash, and the player is then in the
        // buyer's squad only.
        int price = db.leilaoJogador(k, seller2);
        assertEquals(price != -1, k.getId_equipa() != seller2.getId());
        assertEquals(cash2 + Math.max(price, 0), seller2.getEurosCaixa());
        assertTrue(plantel(db.getEquipa(k.getId_equipa())).contains(k));
        assertFalse(price != -1 && plantel(seller2).contains(k));
        int after = 0;
        for (int id = 1; id <= 48; id++)
            after += db.getEquipa(id).getEurosCaixa();
        assertEquals(total, after);
    }

    @Test
    public void aManagerOfferRefusedKeepsTheClubAcceptedMovesTheUserAndAFiredUserGetsNoOffer() {
        Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        // The same setup runs twice, refusing and then accepting. Each round reloads the saved
        // game through loadingEstrutura, so the accept round does not see the refused round's
        // changes.
        for (boolean accept : new boolean[] { false, true }) {
            Estrutura e = loadingEstrutura();
            // Club 38 fires its manager; the best manager it may hire is the user's.
            for (Treinador t : e.db.getTreinadores().values())
                t.setM_manobra(20);
            e.db.getTreinadores().get(38).setM_manobra(0);
            e.db.getTreinadores().get(37).setM_manobra(99);
            // The manager under key 0 is the one expected to take club 38 when the user refuses.
            String free = e.db.getTreinadores().get(0).getNome_manager();
            // The dance screen moves on by itself to the offer screen.
            Activity a = Flow.next(Flow.open(ManagersDance.class));
            assertTrue(a instanceof ManagerProposta);
            assertEquals(Flow.club(38), ((TextView) a.findViewById(R.id.prop_team_nova)).getText().toString());
            if (!accept) {
                a = Flow.go(a, R.id.bt_prop_no);
                assertEquals(free + " takes charge.", ((TextView) a.findViewById(R.id.danca2)).getText().toString());
                assertEquals(free, e.db.getEquipa(38).getManager().getNome_manager());
                assertEquals(37, e.id_eq_player);
                a = Flow.go(a, R.id.bt_danca_skip);
            } else {
                a = Flow.go(a, R.id.bt_prop_yes);
                assertEquals(38, e.id_eq_player);
                assertFalse(e.db.getEquipa(38).CPU);
                assertTrue(e.db.getEquipa(37).CPU);
            }
            // Both answers lead on to the auction screen.
            assertTrue(a instanceof Players_buy);
        }

        // The user's own club fires him: he takes the club of the manager who replaces him, and
        // only the report comes, no offer.
        Estrutura e = loadingEstrutura();
        // This time club 37's manager, the user, is at 0 and is fired, while club 38's manager at
        // 99 replaces him; the user then takes club 38.
        for (Treinador t : e.db.getTreinadores().values())
            t.setM_manobra(20);
        e.db.getTreinadores().get(37).setM_manobra(0);
        e.db.getTreinadores().get(38).setM_manobra(99);
        Activity a = Flow.open(ManagersDance.class);
        assertFalse(a.isFinishing());
        // Turning the device changes no manager a second time.
        a = Flow.rotate();
        assertEquals(38, e.id_eq_player);
        assertTrue(((TextView) a.findViewById(R.id.danca1)).getText().toString().endsWith(Flow.club(37) + " manager, was fired!"));
        assertTrue(Flow.go(a, R.id.bt_danca_skip) instanceof Players_buy);
    }
}
