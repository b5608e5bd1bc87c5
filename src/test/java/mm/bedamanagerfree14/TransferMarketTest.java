/*
 * Drives the transfer market through Robolectric and checks each screen against the game's SQLite
 * tables. The search helpers set the seek bars, tap search and read the list adapter's rows as
 * "name|club". They compare those rows with an SQL query over jogadores that leaves out club 37,
 * the user's club in this new game. The first test walks the field-player, goalkeeper and name
 * searches, and checks that a row's buy cell only raises NOTICE. The second test opens
 * Player_buy_tmarket directly with extras and checks its refusals, then the player and cash moves
 * of an accepted offer.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;
import java.util.ArrayList;

/** The transfer market from main_game's transfer button, and the offer screen behind its gate. */
@RunWith(RobolectricTestRunner.class)
public class TransferMarketTest {

    /**
     * Every click on the fifth cell of a listed row, in both the skill searches and the name
     * search, must raise exactly this dialog text.
     */
    private static final String NOTICE = "This option is only available in the complete version";

    @Before
    public void setUp() {
        Flow.setUp();
    }

    /** Rows of jogadores (or of equipas when the query reads it) as strings joined by '|'. */
    private static ArrayList<String> sql(Activity a, String query) {
        // The handler is chosen only by whether the query text contains "equipas"; for example,
        // "SELECT caixa FROM equipas ..." goes to SqlHandler_equipa and every other query goes to
        // SqlHandler_jogador.
        SqlHandler h = query.contains("equipas") ? new SqlHandler_equipa(a) : new SqlHandler_jogador(a);
        ArrayList<String> rows = new ArrayList<String>();
        Cursor c = h.selectQuery(query);
        // Each column is read with getString and joined in SELECT order, so callers split on '|'
        // and index by column position; for example, "SELECT id_jog, valor" gives "id|valor".
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++)
                row.append(i > 0 ? "|" : "").append(c.getString(i));
            rows.add(row.toString());
        }
        // The rows are already copied into strings here, so the cursor and then the handler can be
        // closed before returning.
        c.close();
        h.close();
        return rows;
    }

    /** The listed rows as "name|club", each row as the adapter builds it for the list. */
    private static ArrayList<String> rows(Activity a, int list) {
        ListView lv = (ListView) a.findViewById(list);
        ListAdapter ad = lv.getAdapter();
        ArrayList<String> rows = new ArrayList<String>();
        for (int i = 0; i < ad.getCount(); i++) {
            // Each row view is built fresh with a null convertView. Child 0 holds the name and
            // child 1 the club text, which is the same shape that others() builds from the table.
            TableRow r = (TableRow) ad.getView(i, null, lv);
            rows.add(((TextView) r.getChildAt(0)).getText() + "|" + ((TextView) r.getChildAt(1)).getText());
        }
        return rows;
    }

    /** Drags the bars to v (thumb released), searches, and checks the rows against the table. */
    private static int search(Activity a, int v, String query, int button, int list, int... bars) {
        // Each bar gets the same value, and the activity, cast to its own seek listener, receives
        // onStopTrackingTouch as if the thumb were released. The cast fails if the screen does not
        // implement that listener.
        for (int id : bars) {
            SeekBar s = (SeekBar) a.findViewById(id);
            s.setProgress(v);
            ((SeekBar.OnSeekBarChangeListener) a).onStopTrackingTouch(s);
        }
        // The search is tapped once, only after all the bars are set.
        Flow.tap(a, button);
        ArrayList<String> shown = rows(a, list);
        // Every '?' becomes v, so at v=30 "defence > ?" reads "defence > 30". assertEquals on
        // lists is order-sensitive, so the screen must list players in table order.
        assertEquals(others(a, query.replace("?", Integer.toString(v))), shown);
        return shown.size();
    }

    /** "name|club" of the other clubs' players that match, in table order. */
    private static ArrayList<String> others(Activity a, String where) {
        ArrayList<String> found = new ArrayList<String>();
        // "id_eq <> 37" drops the user's club. The caller's condition is joined with AND, so it
        // must be a complete condition on its own.
        for (String row : sql(a, "SELECT nome, id_eq FROM jogadores WHERE id_eq <> 37 AND " + where)) {
            String[] r = row.split("\\|");
            // The club id from the table is turned into the display name, which matches the list's
            // second column.
            found.add(r[0] + "|" + Flow.club(Integer.parseInt(r[1])));
        }
        return found;
    }

    @Test
    public void searchesFindOtherClubsPlayersAndRowsOnlyGiveTheNotice() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        Activity market = Flow.go(m, R.id.bt_main_game_transfer_market);
        // Opening the market finishes this main_game, which is why the exit below brings back a
        // different instance.
        assertTrue(m.isFinishing());
        Activity a = Flow.go(market, R.id.merc_bt_1);
        String field = "posicao <> 'GK' AND defence > ? AND passing > ? AND attacking > ? AND skill > ?";
        int[] bars = {R.id.transf_seek_def_fp, R.id.transf_seek_pass_fp, R.id.transf_seek_atk_fp, R.id.transf_seek_skill_fp};
        // The same four thresholds at 30 and then at 60: raising them must shrink the list but not
        // empty it, and the results label shows the smaller count.
        int low = search(a, 30, field, R.id.transf_search_fp, R.id.transf_ListView_fp, bars);
        int high = search(a, 60, field, R.id.transf_search_fp, R.id.transf_ListView_fp, bars);
        assertTrue(low > high && high > 0);
        assertEquals(high + " Results", Flow.text(a, R.id.transf_results_fp));
        // No field player has all four skills above 99 here, so the list is empty and the label
        // reads "0 Results".
        assertEquals(0, search(a, 99, field, R.id.transf_search_fp, R.id.transf_ListView_fp, bars));
        assertEquals("0 Results", Flow.text(a, R.id.transf_results_fp));

        // The goalkeeper screen uses its own widget ids, without the _fp suffix, and has only two
        // bars.
        a = Flow.go(a, R.id.transf_gk_fp);
        String gk = "posicao = 'GK' AND handling > ? AND concentration > ?";
        int[] gkBars = {R.id.transf_seek_hand, R.id.transf_seek_conc};
        low = search(a, 40, gk, R.id.transf_search, R.id.transf_ListView, gkBars);
        high = search(a, 80, gk, R.id.transf_search, R.id.transf_ListView, gkBars);
        assertTrue(low > high && high > 0);
        ListView lv = (ListView) a.findViewById(R.id.transf_ListView);
        ((TableRow) lv.getAdapter().getView(0, null, lv)).getChildAt(4).performClick();
        assertEquals(NOTICE, Flow.dialog());
        // Exiting the search lands on a new main_game that still shows club 37's name.
        main_game fresh = (main_game) Flow.go(a, R.id.transf_exit);
        assertNotSame(m, fresh);
        assertEquals(Flow.club(37), Flow.text(fresh, R.id.main_nome_clube));

        // By name: part of a surname that two of the user's own players share with players elsewhere.
        a = Flow.go(Flow.go(fresh, R.id.bt_main_game_transfer_market), R.id.merc_bt_2);
        // "arsen" matches a Larsen at club 2 and one at the user's own club 37. Only the one at
        // another club may be listed.
        Flow.type(a, R.id.Your_offer, "arsen");
        Flow.tap(a, R.id.bt_OK);
        ArrayList<String> shown = rows(a, R.id.choose_merc_ListView);
        assertEquals(others(a, "nome LIKE '%arsen%'"), shown);
        assertTrue(shown.contains("David Larsen|" + Flow.club(2)));
        assertFalse(shown.contains("Ruben Larsen|" + Flow.club(37)));
        lv = (ListView) a.findViewById(R.id.choose_merc_ListView);
        ((TableRow) lv.getAdapter().getView(0, null, lv)).getChildAt(4).performClick();
        assertEquals(NOTICE, Flow.dialog());

        // A name containing a line break is refused with "Invalid Name", and the field is emptied.
        Flow.type(a, R.id.Your_offer, "David\nLarsen");
        Flow.tap(a, R.id.bt_OK);
        assertEquals("Invalid Name", Flow.dialog());
        assertEquals("", Flow.text(a, R.id.Your_offer));
        assertTrue(Flow.go(a, R.id.choose_merc_exit) instanceof main_game);
    }

    @Test
    public void theOfferScreenRefusesBadOffersAndMovesThePlayerAndTheCash() {
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        // The cheapest field player of club 38, as the market screens would pass him.
        String[] p = sql(m, "SELECT id_jog, valor FROM jogadores WHERE id_eq = 38 AND posicao <> 'GK' ORDER BY valor LIMIT 1").get(0).split("\\|");
        int valor = Integer.parseInt(p[1]);
        // Ordering by id puts club 37's cash at index 0 and the seller's cash at index 1.
        String cash = "SELECT caixa FROM equipas WHERE id = 37 OR id = 38 ORDER BY id";
        ArrayList<String> before = sql(m, cash);
        Intent i = new Intent(m, Player_buy_tmarket.class);
        // The extras give the buying club (37), the player id and the selling club (38).
        i.putExtra("id_player", 37);
        i.putExtra("id_j", Integer.parseInt(p[0]));
        i.putExtra("id_e", 38);
        Activity a = Flow.open(Player_buy_tmarket.class, i);

        // Each row gives the checkbox state (empty means unticked), the typed offer and the
        // expected refusal. The first row pairs a valid offer with an unticked box, so the
        // checkbox test comes before any price test. The last row offers one more than club 37's
        // whole cash.
        String[][] refused = {
                {"", Integer.toString(valor), "To make your offer please confirm in the checkbox"},
                {"x", "12a", "Invalid number"},
                {"x", Integer.toString(valor - 1), "Your offer is not high enough"},
                {"x", Integer.toString(Integer.parseInt(before.get(0)) + 1), "You don't have enough cash"}};
        for (String[] r : refused) {
            ((android.widget.CheckBox) a.findViewById(R.id.ptm_checkbox)).setChecked(!r[0].isEmpty());
            Flow.type(a, R.id.ptm_offer, r[1]);
            Flow.tap(a, R.id.ptm_bt_offer);
            assertEquals(r[2], Flow.dialog());
        }
        // None of the refused offers changed either club's cash.
        assertEquals(before, sql(a, cash));

        // The box is still ticked from the last loop pass. An offer of exactly valor is accepted,
        // so the minimum is inclusive.
        Flow.type(a, R.id.ptm_offer, Integer.toString(valor));
        Flow.tap(a, R.id.ptm_bt_offer);
        assertTrue(Flow.dialog().contains(" is a new player of " + Flow.club(37)));
        assertEquals("37", sql(a, "SELECT id_eq FROM jogadores WHERE id_jog = " + p[0]).get(0));
        ArrayList<String> after = sql(a, cash);
        // The price moves whole from buyer to seller. For example, with 37 at 500000, 38 at 300000
        // and valor 40000, the balances become 460000 and 340000.
        assertEquals(Integer.parseInt(before.get(0)) - valor, Integer.parseInt(after.get(0)));
        assertEquals(Integer.parseInt(before.get(1)) + valor, Integer.parseInt(after.get(1)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity main = Flow.next(a);
        // The main screen shows the new cash after "Cash" and two spaces, grouped by the default
        // locale's integer format.
        assertEquals("Cash  " + NumberFormat.getIntegerInstance().format(Integer.parseInt(after.get(0))), Flow.text(main, R.id.main_dinheiro));
    }
}
