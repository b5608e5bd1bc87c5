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
     * Column 31 is the league place.
     */
    private void readEquipas(Load_db db) {
        SqlHandler_equipa sql = new SqlHandler_equipa(this);
        Cursor c = sql.selectQuery("SELECT * FROM equipas");
        while (c.moveToNext()) {
            Equipa eq = MySQLiteHelper_equipa.equipa(c);
            eq.setLugar(c.getInt(31));
            db.getEquipas().put(eq.getId(), eq);
        }
        c.close();
        sql.close();
    }

    /**
     * The map key is the manager's team id (0 for the one without a club).
     */
    private void readTreinadores(Load_db db) {
        for (Treinador t : Club_trophies.lerTreinadores(this)) {
            db.getTreinadores().put(t.getId_equipa(), t);
        }
    }

    private void readEstadios(Load_db db) {
        SqlHandler_estadio sql = new SqlHandler_estadio(this);
        Cursor c = sql.selectQuery("SELECT * FROM estadios");
        while (c.moveToNext()) {
            db.getEstadios().add(MySQLiteHelper_estadio.estadio(c));
        }
        c.close();
        sql.close();
    }

    private void readJogadores(Load_db db) {
        SqlHandler_jogador sql = new SqlHandler_jogador(this);
        Cursor c = sql.selectQuery("SELECT * FROM jogadores");
        while (c.moveToNext()) {
            db.getJogadores().add(MySQLiteHelper_jogador.jogador(c));
        }
        c.close();
        sql.close();
    }

    /**
     * Replaces list with the table's rows in table order.
     */
    private void readResultados(SqlHandler sql, String table, List<Resultados> list) {
        list.clear();
        Cursor c = sql.selectQuery("SELECT * FROM " + table);
        while (c.moveToNext()) {
            list.add(MySQLiteHelper_resultado.resultado(c));
        }
        c.close();
        sql.close();
    }
}
