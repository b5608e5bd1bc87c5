/*
 * Walks a new game through the real screens with Flow and checks what the club's main screen shows
 * and what gets saved. The slot screen is then reopened to check how it labels a used slot and one
 * whose info file is empty. A second test checks two refusals, each of which must show a dialog
 * and start no screen.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new game from the main menu to the club's main screen. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    @Before
    public void setUp() {
        Flow.setUp();
    }

    @Test
    public void newGameInDivisionFourReachesMainGameAndSavesTheSlot() throws Exception {
        // Slot button 2 is why the saved info file checked below is salveiInfo2.txt.
        main_game m = Flow.newGame(R.id.bt_save2, R.id.bt_ng_team1);
        // Division 4's first button is club 37.
        assertEquals(Flow.club(37), Flow.text(m, R.id.main_nome_clube));
        assertEquals("The new Mister", Flow.text(m, R.id.main_nome_treinador));
        assertEquals("4th Division ", Flow.text(m, R.id.main_divisao));
        assertEquals("Week 1", Flow.text(m, R.id.main_week));
        assertTrue(Flow.text(m, R.id.main_posicao).endsWith("Place "));
        assertTrue(Flow.text(m, R.id.main_dinheiro).startsWith("Cash  "));
        String rival = Flow.text(m, R.id.main_proxJogo).replace("Next opponent: ", "");
        int idRival = 0;
        // Searches division 4's ids, 37 to 48, for the shown opponent; idRival stays 0 if no name
        // matches.
        for (int id = 37; id <= 48; id++)
            if (Flow.club(id).equals(rival))
                idRival = id;
        // Greater than 37 means a match was found and it is not the player's own club.
        assertTrue(rival, idRival > 37);
        assertEquals("Game saved", Flow.dialog());
        assertTrue(m.getFileStreamPath("salveiInfo2.txt").exists());

        // A slot whose info file was left empty reads as empty.
        m.openFileOutput("salveiInfo3.txt", 0).close();
        Activity slots = Flow.open(Saves_ng.class);
        assertEquals(Flow.club(37), ((Button) slots.findViewById(R.id.bt_save2)).getText().toString());
        assertEquals("Empty slot", ((Button) slots.findViewById(R.id.bt_save3)).getText().toString());
    }

    @Test
    public void aNameWithABarIsRefusedAndDivisionOneIsOnlyANotice() {
        Activity a = Flow.open(Saves_ng.class);
        a = Flow.go(a, R.id.bt_save0);
        Flow.type(a, R.id.Your_name, "Ann|Lee");
        Flow.tap(a, R.id.bt_OK);
        assertEquals("Invalid Name (don't use Enter, '|' or '//' key)", Flow.dialog());
        // Null from Flow.next means the refused name left the player on the name screen.
        assertNull(Flow.next(a));

        Flow.type(a, R.id.Your_name, "Ann Lee");
        a = Flow.go(a, R.id.bt_OK);
        a = Flow.go(a, R.id.bt_choose_team_div1);
        // tap rather than go, because a refused division-1 pick must start no screen.
        Flow.tap(a, R.id.bt_ng_team1);
        assertEquals("In the free version you only can pick a team from 3rd or 4th division.", Flow.dialog());
        assertNull(Flow.next(a));
    }
}
