/*
 * Writes every team in a map to the equipas table and reads a row back into an Equipa. loadEquipas
 * turns each team into one 32-value array in the column order given to the constructor, then hands
 * the list to replaceRows, which deletes the old rows before inserting. equipa(Cursor) reads
 * columns 0 to 28 by position, so the column list, the row array and the reader have to change
 * together.
 */
package mm.bedamanagerfree14;

import android.content.Context;
import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The equipas table, one row per team in ascending id (Schedule indexes its lists by id - 1).
 * Columns 0..28 are the 29-argument Equipa constructor's arguments, with the booleans taca (16)
 * and cpu (27) as 1/0; extra1 and extra2 are always 0; lugar (31) is the league place.
 */
public class MySQLiteHelper_equipa extends MySQLiteHelper {

    public MySQLiteHelper_equipa(Context context) {
        super(context, "equipas", "id INTEGER PRIMARY KEY", "nome TEXT", "cor_principal TEXT",
                "cor_secundaria TEXT", "divisao INTEGER", "caixa INTEGER", "pontos INTEGER",
                "golos_m INTEGER", "golos_s INTEGER", "vitorias INTEGER", "empates INTEGER",
                "derrotas INTEGER", "bilheteira_weak INTEGER", "bilheteira_year INTEGER",
                "direitos_tv_weak INTEGER", "direitos_tv_year INTEGER", "taca INTEGER",
                "merchadising_weak INTEGER", "merchadising_year INTEGER", "salarios_weak INTEGER",
                "salarios_year INTEGER", "rank INTEGER", "tacas INTEGER", "campeonatos INTEGER",
                "direitos_tv INTEGER", "adeptos INTEGER", "promocoes INTEGER", "cpu INTEGER",
                "descidas INTEGER", "extra1 INTEGER", "extra2 INTEGER", "lugar INTEGER");
    }

    public void loadEquipas(Map<Integer, Equipa> equipas) throws IOException {
        ArrayList<Object[]> rows = new ArrayList<Object[]>();
        // Copying into a TreeMap orders the teams by map key, whatever order the caller's map
        // iterates in.
        for (Equipa eq : new TreeMap<Integer, Equipa>(equipas).values()) {
            // One value per declared column, in the same order: replaceRows binds value i to
            // column i + 1, so a missing, extra or swapped value lands in the wrong column or
            // fails the insert.
            rows.add(new Object[]{eq.getId(), eq.getNome(), eq.getCorPrincipal(),
                    eq.getCorSecundaria(), eq.getDivisao(), eq.getEurosCaixa(), eq.getPontos(),
                    eq.getGolos_marcados(), eq.getGolos_sofridos(), eq.getVitorias(),
                    eq.getEmpates(), eq.getDerrotas(), eq.getBilheteira_weak(),
                    eq.getBilheteira_year(), eq.getDireitos_tv_weak(), eq.getDireitos_tv_year(),
                    eq.isTaca() ? 1 : 0, eq.getMerchadising_weak(), eq.getMerchadising_year(),
                    eq.getSalarios_weak(), eq.getSalarios_year(), eq.getRank(), eq.getTacas(),
                    eq.getCampeonatos(), eq.getDireitos_tv(), eq.getAdeptos(), eq.getPromocoes(),
                    eq.CPU ? 1 : 0, eq.getDescidas(), 0, 0, eq.getLugar()});
        }
        replaceRows(rows);
    }

    /** A row read back into the 29-argument constructor, as main_game.fillEquipa does. */
    static Equipa equipa(Cursor c) {
        // Only columns 0 to 28 are read, so extra1, extra2 and lugar are not restored here. The
        // flags come back true only for a stored 1.
        return new Equipa(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9),
                c.getInt(10), c.getInt(11), c.getInt(12), c.getInt(13), c.getInt(14),
                c.getInt(15), c.getInt(16) == 1, c.getInt(17), c.getInt(18), c.getInt(19),
                c.getInt(20), c.getInt(21), c.getInt(22), c.getInt(23), c.getInt(24),
                c.getInt(25), c.getInt(26), c.getInt(27) == 1, c.getInt(28));
    }
}
