/*
 * Copies the game state held by the application (PassarEstrutura) into the SQLite helpers while a
 * progress bar is shown. BackgroundAsyncTask counts ticks 1 to 101 on a worker thread, publishing
 * each tick and calling updateMin, which runs the save fixed to that tick. At tick 1, tacaStuff
 * first prepares the cup calendar and may play pending cup matches, so those changes are already
 * in place when cup results are saved at tick 95. When the loop ends, onPostExecute calls
 * stopAysnk on the UI thread, which clears the shared state and opens main_game.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

public class Loading extends Activity {
    protected ProgressBar progress;
    protected TextView progress_info;
    /**
     * These helpers are built at field initialisation with this Activity as context, and each one
     * is used once in updateMin.
     */
    MySQLiteHelper_jogador db_j = new MySQLiteHelper_jogador(this);
    MySQLiteHelper_estadio db_est = new MySQLiteHelper_estadio(this);
    MySQLiteHelper_treinador db_t = new MySQLiteHelper_treinador(this);
    MySQLiteHelper_equipa db_eq = new MySQLiteHelper_equipa(this);
    MySQLiteHelper_resultado db_res = new MySQLiteHelper_resultado(this);
    MySQLiteHelper_resultado_taca db_res_taca = new MySQLiteHelper_resultado_taca(this);

    MySQLiteHelper_info info = new MySQLiteHelper_info(this);
    private BackgroundAsyncTask primeira;
    private Estrutura e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        // e must be set before primeira.execute(), because updateMin and tacaStuff read it from
        // the worker thread.
        e = ((PassarEstrutura) this.getApplication()).getSomeVariable();

        progress = (ProgressBar) findViewById(R.id.show_progressb);
        progress_info = (TextView) findViewById(R.id.show_progressb_text);

        progress.setProgress(0);
        progress.setMax(100);
        primeira = new BackgroundAsyncTask(this, progress);
        primeira.execute();
    }

    public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Reset to 0 in onPreExecute and incremented before use, so the first tick is 1; that is
         * the tick that triggers tacaStuff.
         */
        int myProgress;

        final Activity parent;
        private ProgressBar progress;

        public BackgroundAsyncTask(Activity parent, ProgressBar progress) {
            this.parent = parent;
            this.progress = progress;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread only after doInBackground returns, so navigation waits until
            // every save has run.
            stopAysnk();
        }

        @Override
        protected void onPreExecute() {
            myProgress = 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            progress.setProgress(values[0]);

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            long start_time = System.currentTimeMillis();
            // The test comes before the increment, so when myProgress is 100 the loop runs once
            // more and publishes 101. No save is tied to tick 101.
            while (myProgress <= 100) {
                myProgress++;
                publishProgress(myProgress);

                // Saves run synchronously on this worker thread, so the bar advances only as fast
                // as the saves complete.
                updateMin(myProgress);
            }

            long end_time = System.currentTimeMillis();
            long difference = end_time - start_time;
            // Prints the elapsed milliseconds for the whole loop.
            System.out.println(difference);
            return null;
        }

    }

    // Each table is saved when the progress reaches its step
    public void updateMin(int progresso) {
        // At most one condition matches per call, so an IOException is printed and skips only that
        // tick's save; later ticks still run theirs.
        try {
            if (progresso == 1)
                tacaStuff();

            if (progresso == 10) {
                db_j.loadJogadores(e.db.getJogadores());
            }
            if (progresso == 61) {
                db_est.loadEstadios(e.db.getEstadios());
            }
            if (progresso == 75) {
                db_t.loadTreinadores(e.db.getTreinadores());
            }
            if (progresso == 81) {
                db_eq.loadEquipas(e.db.getEquipas());
            }
            if (progresso == 89) {
                info.loadInfo(e.getJornada(), e.getEpoca(), e.id_eq_player, e.gravacao);
            }
            if (progresso == 91) {
                db_res.loadResultados(e.getResultados());
            }
            if (progresso == 95) {
                db_res_taca.loadResultados_taca(e.getResultados_taca());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void tacaStuff() {
        // save becomes true when the cup list already has more entries than the threshold for the
        // current jornada, and then the creation and auto-play steps below are skipped. For
        // example, at jornada 5 with 20 entries, 20 > 16, so createCalendarioTaca(8) is skipped;
        // with exactly 16 entries it runs. save can only be true at jornadas 1, 5, 9, 11, 15 and
        // 19, so at 4, 8, 10, 14, 18 and 22 the later blocks always run.
        boolean save = false;
        if (e.getResultados_taca().size() > 0 && e.getJornada() == 1) {
            save = true;
        }
        if (e.getResultados_taca().size() > 16 && e.getJornada() == 5) {
            save = true;
        }
        if (e.getResultados_taca().size() > 32 && e.getJornada() == 9) {
            save = true;
        }
        if (e.getResultados_taca().size() > 40 && e.getJornada() == 11) {
            save = true;
        }
        if (e.getResultados_taca().size() > 44 && e.getJornada() == 15) {
            save = true;
        }
        if (e.getResultados_taca().size() > 46 && e.getJornada() == 19) {
            save = true;
        }
        if (!save) {
            // The argument passed at each jornada equals the later jornada at which an entry of
            // the list is checked: 4 at 1, 8 at 5, 10 at 9, 14 at 11, 18 at 15, and 22 at 19.
            if (e.getJornada() == 1) {
                e.createCalendarioTaca(4);
            }
            if (e.getJornada() == 5) {
                e.createCalendarioTaca(8);

            }
            if (e.getJornada() == 9) {
                e.createCalendarioTaca(10);
            }
            if (e.getJornada() == 11) {
                e.createCalendarioTaca(14);
            }
            if (e.getJornada() == 15) {
                e.createCalendarioTaca(18);
            }
            if (e.getJornada() == 19) {
                e.createCalendarioTaca(22);
            }
            // Entry 0 is auto-played at jornada 4 only if it is not yet realizado and the team
            // with id e.id_eq_player has isTaca true and getRank() below 17. The list must hold
            // that index at this point, or get throws IndexOutOfBoundsException.
            if (e.getJornada() == 4) {
                if (!e.getResultados_taca().get(0).isRealizado()) {
                    if (e.db.getEquipa(e.id_eq_player).getRank() < 17 && e.db.getEquipa(e.id_eq_player).isTaca() == true) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // When that team's isTaca is false, every round can be auto-played: at jornadas 4, 8,
            // 10, 14, 18 and 22 the code checks indices 0, 16, 32, 40, 44 and 46, the same values
            // as the size thresholds above. The advance runs only if the checked entry is not yet
            // realizado, so repeating a load at the same jornada after the round is played does
            // nothing. An InterruptedException is printed and the method carries on.
            if (e.db.getEquipa(e.id_eq_player).isTaca() == false) {
                if (e.getJornada() == 4) {
                    if (!e.getResultados_taca().get(0).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (e.getJornada() == 8) {
                    if (!e.getResultados_taca().get(16).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (e.getJornada() == 10) {
                    if (!e.getResultados_taca().get(32).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (e.getJornada() == 14) {
                    if (!e.getResultados_taca().get(40).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (e.getJornada() == 18) {
                    if (!e.getResultados_taca().get(44).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                if (e.getJornada() == 22) {
                    if (!e.getResultados_taca().get(46).isRealizado()) {
                        try {
                            e.avancarJornada_taca_NOTuser(e.getJornada());
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the application's reference and this class's own reference e before starting
     * main_game. finish() keeps Back from returning to the loading screen.
     */
    public void stopAysnk() {
        ((PassarEstrutura) this.getApplication()).setSomeVariable(null);
        Intent i = new Intent(this, main_game.class);
        e = null;
        startActivity(i);
        finish();
    }
}
