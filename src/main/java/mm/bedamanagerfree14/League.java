/*
 * Shows one division's league table. onCreate reads the division number from the launching Intent,
 * loads that division's teams from SQLite through fillEquipas, highlights the matching division
 * button and hands the list to MyCustomAdapter_league for the ListView. Changing division does not
 * refresh the screen in place: onClick starts a new League with the chosen number and finishes the
 * current one. fillEquipas needs sql_equipa open, so the helper is closed only after the load.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class League extends Activity implements View.OnClickListener {

    protected Button div1;
    protected Button div2;
    protected Button div3;
    protected Button div4;
    protected int div;
    /**
     * Set by fillEquipas from the last row it reads, so it stays 0 when the division has no teams.
     */
    private int jornada;
    SqlHandler_equipa sql_equipa;
    private ArrayList<Equipa> equipas = new ArrayList<Equipa>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.league);
        // getExtras returns null when the Intent carries no extras, and getInt returns 0 for a
        // missing key. Any value outside 1 to 4 leaves every button unhighlighted and the list
        // without an adapter.
        Bundle bundle = getIntent().getExtras();
        div = bundle.getInt("division");
        sql_equipa = new SqlHandler_equipa(this);
        fillEquipas(div);
        sql_equipa.close();
        div1 = (Button) findViewById(R.id.bt_league_div1);
        div2 = (Button) findViewById(R.id.bt_league_div2);
        div3 = (Button) findViewById(R.id.bt_league_div3);
        div4 = (Button) findViewById(R.id.bt_league_div4);
        ListView league = (ListView) findViewById(R.id.ListViewLeague);
        div1.setOnClickListener(this);
        div2.setOnClickListener(this);
        div3.setOnClickListener(this);
        div4.setOnClickListener(this);
        // The selected division's button gets chou_laranja and the other three get chou_branco.
        if (div == 1) {
            div1.setBackgroundResource(R.drawable.chou_laranja);
            div2.setBackgroundResource(R.drawable.chou_branco);
            div3.setBackgroundResource(R.drawable.chou_branco);
            div4.setBackgroundResource(R.drawable.chou_branco);
        } else if (div == 2) {
            div2.setBackgroundResource(R.drawable.chou_laranja);
            div1.setBackgroundResource(R.drawable.chou_branco);
            div3.setBackgroundResource(R.drawable.chou_branco);
            div4.setBackgroundResource(R.drawable.chou_branco);
        } else if (div == 3) {
            div3.setBackgroundResource(R.drawable.chou_laranja);
            div1.setBackgroundResource(R.drawable.chou_branco);
            div2.setBackgroundResource(R.drawable.chou_branco);
            div4.setBackgroundResource(R.drawable.chou_branco);
        } else if (div == 4) {
            div4.setBackgroundResource(R.drawable.chou_laranja);
            div1.setBackgroundResource(R.drawable.chou_branco);
            div2.setBackgroundResource(R.drawable.chou_branco);
            div3.setBackgroundResource(R.drawable.chou_branco);
        }


        // The four branches differ only in the division number passed. jornada is the played count
        // taken from the last team row read.
        if (div == 1) {
            MyCustomAdapter_league adapter1 = new MyCustomAdapter_league(League.this, equipas, 1, jornada);
            league.setAdapter(adapter1);

        } else if (div == 2) {
            MyCustomAdapter_league adapter2 = new MyCustomAdapter_league(League.this, equipas, 2, jornada);
            league.setAdapter(adapter2);
        } else if (div == 3) {
            MyCustomAdapter_league adapter3 = new MyCustomAdapter_league(League.this, equipas, 3, jornada);
            league.setAdapter(adapter3);
        } else if (div == 4) {
            MyCustomAdapter_league adapter4 = new MyCustomAdapter_league(League.this, equipas, 4, jornada);
            league.setAdapter(adapter4);
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch sends the chosen division to a fresh League through the "division" extra.
        // finish() removes this screen, so Back does not return to the previous division.
        if (v == div1) {
            Intent i = new Intent(this, League.class);
            div = 1;
            i.putExtra("division", div);
            equipas.clear();
            startActivity(i);
            finish();
        }
        if (v == div2) {
            Intent i = new Intent(this, League.class);
            div = 2;
            i.putExtra("division", div);
            equipas.clear();
            startActivity(i);
            finish();
        }
        if (v == div3) {
            Intent i = new Intent(this, League.class);
            div = 3;
            i.putExtra("division", div);
            equipas.clear();
            startActivity(i);
            finish();
        }
        if (v == div4) {
            Intent i = new Intent(this, League.class);
            div = 4;
            i.putExtra("division", div);
            equipas.clear();
            startActivity(i);
            finish();
        }
    }

    public void fillEquipas(int div) {
        // ORDER BY positions are 1-based. Position 7 is the column read below at index 6 as
        // pontos, and position 8 is golos_m at index 7. Teams therefore sort by points, then goal
        // difference, then goals scored. For example, with two teams on 30 points and +5
        // difference, the one with 20 goals scored comes before the one with 18. div is an int
        // appended directly into the text.
        String query = "SELECT * FROM equipas WHERE divisao = " + div + " ORDER BY 7 desc,(golos_m-golos_s) desc, 8 desc";
        Cursor cursor = sql_equipa.selectQuery(query);

        // Rows arrive already sorted, so equipas index 0 is the team at the top of the table, and
        // the adapter receives the list in that order.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String nome = cursor.getString(1);
            String cor_principal = cursor.getString(2);
            String cor_secundaria = cursor.getString(3);
            int divisao = cursor.getInt(4);
            int caixa = cursor.getInt(5);
            int pontos = cursor.getInt(6);
            int golos_m = cursor.getInt(7);
            int golos_s = cursor.getInt(8);
            int vitorias = cursor.getInt(9);
            int empates = cursor.getInt(10);
            int derrotas = cursor.getInt(11);

            Equipa equipa = new Equipa(id, nome, cor_principal, cor_secundaria, divisao, caixa, pontos, golos_m,
                    golos_s, vitorias, empates, derrotas);
            equipas.add(equipa);
            // Matches played so far: sum of columns 9 to 11
            jornada = (cursor.getInt(9) + cursor.getInt(10) + cursor.getInt(11));
        }
        // The cursor is closed here, before onCreate closes sql_equipa.
        cursor.close();
    }
}
