package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.util.List;

/**
 * The reverse of Loading: rebuilds the game state from the SQLite tables, hands it to the
 * application and opens the match chain (Fix_start_captain) or, at week 23, the end of season
 * (Estatistica_nossa). Started by Start_Fixture {taca=false}, Start_fixture_taca {taca=true} and
 * main_game at week 23 (no "taca").
 */
public class Loading_estrutura extends Activity {
    protected ProgressBar progress;
    private boolean taca;
    private int jornada, epoca, id_eq_player, gravacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        taca = getIntent().getBooleanExtra("taca", false);

        progress = (ProgressBar) findViewById(R.id.show_progressb);
        progress.setProgress(0);
        progress.setMax(7);
        new BackgroundAsyncTask().execute();
    }

    public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Estrutura> {

        @Override
        protected Estrutura doInBackground(Void... arg0) {
            // Same build order as Saves: the four containers, then loadPlanteis and
            // OrdenarClassificacao, then the Estrutura, then info and both result lists.
            readInfo();
            publishProgress(1);
            Load_db db = new Load_db();
            readEquipas(db);
            publishProgress(2);
            readTreinadores(db);
            publishProgress(3);
            readEstadios(db);
            publishProgress(4);
            readJogadores(db);
            publishProgress(5);
            db.loadPlanteis();
            db.OrdenarClassificacao();
            Estrutura e = new Estrutura(jornada, epoca, db);
            // The constructor's fresh calendar is replaced by the stored one, results included.
            readResultados(new SqlHandler_resultado(Loading_estrutura.this), "resultados",
                    e.getResultados());
            publishProgress(6);
            readResultados(new SqlHandler_resultado_taca(Loading_estrutura.this),
                    "resultados_taca", e.getResultados_taca());
            publishProgress(7);
            e.setId_player(id_eq_player);
            e.setGravacao(gravacao);
            return e;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progress.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Estrutura e) {
            stopAsync(e);
        }
    }

    /**
     * Runs on the UI thread once every table is read.
     */
    public void stopAsync(Estrutura e) {
        ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
        Intent i;
        if (jornada == 23) {
            i = new Intent(this, Estatistica_nossa.class);
        } else {
            i = new Intent(this, Fix_start_captain.class);
            i.putExtra("taca", taca);
        }
        startActivity(i);
        finish();
    }

    /**
     * The single info row: jornada, epoca, id_eq_player, gravacao.
     */
    private void readInfo() {
        SqlHandler_info sql = new SqlHandler_info(this);
        Cursor cursor = sql.selectQuery("SELECT * FROM info");
        while (cursor.moveToNext()) {
            jornada = cursor.getInt(0);
            epoca = cursor.getInt(1);
            id_eq_player = cursor.getInt(2);
            gravacao = cursor.getInt(3);
        }
        cursor.close();
        sql.close();
    }

    /**
     * Columns 0..28 feed the 29-argument constructor as in main_game.fillEquipa (16 and 27 are
     * true when 1); column 31 is the league place.
     */
    private void readEquipas(Load_db db) {
        SqlHandler_equipa sql = new SqlHandler_equipa(this);
        Cursor c = sql.selectQuery("SELECT * FROM equipas");
        while (c.moveToNext()) {
            Equipa eq = new Equipa(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9),
                    c.getInt(10), c.getInt(11), c.getInt(12), c.getInt(13), c.getInt(14),
                    c.getInt(15), c.getInt(16) == 1, c.getInt(17), c.getInt(18), c.getInt(19),
                    c.getInt(20), c.getInt(21), c.getInt(22), c.getInt(23), c.getInt(24),
                    c.getInt(25), c.getInt(26), c.getInt(27) == 1, c.getInt(28));
            eq.setLugar(c.getInt(31));
            db.getEquipas().put(eq.getId(), eq);
        }
        c.close();
        sql.close();
    }

    /**
     * The map key is column 0, the manager's team id (0 for the one without a club).
     */
    private void readTreinadores(Load_db db) {
        SqlHandler_treinador sql = new SqlHandler_treinador(this);
        Cursor c = sql.selectQuery("SELECT * FROM treinadores");
        while (c.moveToNext()) {
            Treinador t = new Treinador(c.getString(1), c.getString(2), c.getInt(0), c.getInt(3),
                    c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9),
                    c.getInt(10), c.getInt(11), c.getInt(12));
            db.getTreinadores().put(t.getId_equipa(), t);
        }
        c.close();
        sql.close();
    }

    private void readEstadios(Load_db db) {
        SqlHandler_estadio sql = new SqlHandler_estadio(this);
        Cursor c = sql.selectQuery("SELECT * FROM estadios");
        while (c.moveToNext()) {
            db.getEstadios().add(new Estadio(c.getInt(0), c.getString(1), c.getInt(2),
                    c.getInt(3), c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7), c.getInt(8),
                    c.getInt(9)));
        }
        c.close();
        sql.close();
    }

    /**
     * Column 10 is fitness and column 15 moral, both read as doubles; the 18-argument
     * constructor takes moral before fitness.
     */
    private void readJogadores(Load_db db) {
        SqlHandler_jogador sql = new SqlHandler_jogador(this);
        Cursor c = sql.selectQuery("SELECT * FROM jogadores");
        while (c.moveToNext()) {
            db.getJogadores().add(new Jogador(c.getInt(0), c.getInt(1), c.getString(2),
                    c.getString(3), c.getInt(4), c.getInt(5), c.getInt(6), c.getInt(7),
                    c.getInt(8), c.getInt(9), c.getInt(11), c.getInt(12), c.getInt(13),
                    c.getInt(14), c.getDouble(15), c.getDouble(10), c.getInt(16), c.getInt(17)));
        }
        c.close();
        sql.close();
    }

    /**
     * Replaces list with the table's rows in table order (columns as in Schedule:
     * Resultados(c0, c1, c4, c5, c3, c6, c7, c8, c2 == 1)).
     */
    private void readResultados(SqlHandler sql, String table, List<Resultados> list) {
        list.clear();
        Cursor c = sql.selectQuery("SELECT * FROM " + table);
        while (c.moveToNext()) {
            list.add(new Resultados(c.getInt(0), c.getInt(1), c.getInt(4), c.getInt(5),
                    c.getInt(3), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(2) == 1));
        }
        c.close();
        sql.close();
    }
}
