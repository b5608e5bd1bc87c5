/*
 * Shows the result of the user's cup match once it ends, and settles what follows from it before
 * anything is drawn. onCreate takes the shared game state and the finished match from the
 * PassarEstrutura application and reads the "prolog" extra. It then calls actualizarResultados,
 * which writes the score into the matching cup fixture, splits the gate money, updates cup flags
 * and trophies, and hands the week to the cup advance. Only after that does editView fill in
 * names, colours, possession, counts, score and a stage banner, and only when the user's club
 * played this match. The Next button stores the state back on the application and moves on to
 * Loading, finishing this screen.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Show_game_final_taca extends Activity implements
		View.OnClickListener {
	/**
	 * Leads to the Loading screen; its label depends on the week read after the results have been
	 * applied.
	 */
	protected Button bt_next_weak;
	protected TextView club_casa, club_fora, casa_poss, fora_poss, casa_gc,
			fora_gc, casa_result, fora_result, next_stage;
	/**
	 * Shared game state taken from the application object and handed back to it;
	 * actualizarResultados changes its cup fixtures and clubs.
	 */
	private Estrutura e;
	/**
	 * The finished match being shown; its clubs, goals, possession and gate figures drive both the
	 * result settlement and the view.
	 */
	private Jogo_user um;
	/**
	 * Read from the "prolog" intent extra; when true, possession is scaled against 120 instead of
	 * 90.
	 */
	private boolean prolog;
	/**
	 * Cup week of the match being shown; fixture matching uses it, and editView maps it to the
	 * stage label.
	 */
	int jornada;
	int div;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.final_game_taca);
		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		um = ((PassarEstrutura) getApplication()).getJogo1();

		// The launching intent must carry extras; a missing "prolog" key reads as false.
		prolog = getIntent().getExtras().getBoolean("prolog");

		bt_next_weak = (Button) findViewById(R.id.bt_final_game_taca_next);
		club_casa = (TextView) findViewById(R.id.final_game_taca_team_casa);
		club_fora = (TextView) findViewById(R.id.final_game_taca_team_fora);
		casa_poss = (TextView) findViewById(R.id.final_game_taca_team_casa_poss);
		fora_poss = (TextView) findViewById(R.id.final_game_taca_team_fora_poss);
		casa_gc = (TextView) findViewById(R.id.final_game_taca_team_casa_gc);
		fora_gc = (TextView) findViewById(R.id.final_game_taca_team_fora_gc);
		casa_result = (TextView) findViewById(R.id.final_game_taca_team_casa_res);
		fora_result = (TextView) findViewById(R.id.final_game_taca_team_fora_res);
		next_stage = (TextView) findViewById(R.id.final_game_taca_nxt_stage);

		bt_next_weak.setOnClickListener(this);

		div = Estrutura.DIVISAO_TACA;
		// Captured before actualizarResultados runs, so the settlement searches fixtures of the
		// week just played even if that call moves the cup on.
		jornada = e.getJornada();
		// Results must be settled before the view is filled, since the button label is read
		// afterwards. If the call is interrupted, the stack trace is printed and the screen still
		// renders with whatever was applied.
		try {
			actualizarResultados();
		} catch (InterruptedException e) {
			e.printStackTrace();
			System.out.println("erro no actualizar resultados  show_game_final_taca");
		}

		// Both sides are compared with the user's club object via equals. If the user's club
		// played neither side, nothing is filled in and the layout defaults stay. editView
		// receives 0 for home and 1 for away.
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
				editView(um, 0);
			} else
				editView(um, 1);

		}

		// Re-reads the week after actualizarResultados has run, so the test for 23 sees the value
		// after the cup settlement; it only changes the button label, and Loading is the next
		// screen either way.
		if (e.getJornada() == 23)
			bt_next_weak.setText("Next Season");
		else
			bt_next_weak.setText("Next");

	}

	@Override
	public void onClick(final View v) {
		// Only the Next button is wired to this listener. The state is put back on the application
		// before Loading starts, and finish() removes this screen so back navigation from later
		// screens does not return here.
		if (v == bt_next_weak) {

			((PassarEstrutura) getApplication()).setSomeVariable(e);
			Intent i = new Intent(Show_game_final_taca.this, Loading.class);
			startActivity(i);
			finish();
		}
	}

	/**
	 * Fills both club badges and the stats row from hoje, then sets the stage banner from um and
	 * the user's club. Each id from 1 to 48 falls in exactly one colour group below, so each side
	 * gets at most one background; an id outside that range keeps the layout's background.
	 */
	public void editView(Jogo_user hoje, final int i) {
		if (hoje.getCasa().getId() == 14 || hoje.getCasa().getId() == 30)
			club_casa.setBackgroundResource(R.drawable.chourico_darkred);
		if (hoje.getCasa().getId() == 3 || hoje.getCasa().getId() == 15
				|| hoje.getCasa().getId() == 17 || hoje.getCasa().getId() == 29
				|| hoje.getCasa().getId() == 31 || hoje.getCasa().getId() == 32
				|| hoje.getCasa().getId() == 36 || hoje.getCasa().getId() == 37
				|| hoje.getCasa().getId() == 39 || hoje.getCasa().getId() == 40
				|| hoje.getCasa().getId() == 42 || hoje.getCasa().getId() == 46
				|| hoje.getCasa().getId() == 48)
			club_casa.setBackgroundResource(R.drawable.chou_branco);
		if (hoje.getCasa().getId() == 2 || hoje.getCasa().getId() == 7
				|| hoje.getCasa().getId() == 10 || hoje.getCasa().getId() == 13
				|| hoje.getCasa().getId() == 12 || hoje.getCasa().getId() == 18
				|| hoje.getCasa().getId() == 19 || hoje.getCasa().getId() == 25
				|| hoje.getCasa().getId() == 28 || hoje.getCasa().getId() == 41)
			club_casa.setBackgroundResource(R.drawable.chou_vermelho);
		if (hoje.getCasa().getId() == 8)
			club_casa.setBackgroundResource(R.drawable.chou_amarelo);
		if (hoje.getCasa().getId() == 5 || hoje.getCasa().getId() == 20
				|| hoje.getCasa().getId() == 24 || hoje.getCasa().getId() == 16)
			club_casa.setBackgroundResource(R.drawable.chou_azul_claro);
		if (hoje.getCasa().getId() == 6 || hoje.getCasa().getId() == 9
				|| hoje.getCasa().getId() == 22 || hoje.getCasa().getId() == 26
				|| hoje.getCasa().getId() == 35 || hoje.getCasa().getId() == 38
				|| hoje.getCasa().getId() == 47)
			club_casa.setBackgroundResource(R.drawable.chou_azul_porto);
		if (hoje.getCasa().getId() == 1 || hoje.getCasa().getId() == 11
				|| hoje.getCasa().getId() == 33)
			club_casa.setBackgroundResource(R.drawable.chou_barcelona);
		if (hoje.getCasa().getId() == 27)
			club_casa.setBackgroundResource(R.drawable.chou_laranja);
		if (hoje.getCasa().getId() == 4 || hoje.getCasa().getId() == 23
				|| hoje.getCasa().getId() == 43)
			club_casa.setBackgroundResource(R.drawable.choupreto);
		if (hoje.getCasa().getId() == 21 || hoje.getCasa().getId() == 44)
			club_casa.setBackgroundResource(R.drawable.chou_roxo);
		if (hoje.getCasa().getId() == 34 || hoje.getCasa().getId() == 45)
			club_casa.setBackgroundResource(R.drawable.chou_verde);

		if (hoje.getFora().getId() == 14 || hoje.getFora().getId() == 30)
			club_fora.setBackgroundResource(R.drawable.chourico_darkred);
		if (hoje.getFora().getId() == 3 || hoje.getFora().getId() == 15
				|| hoje.getFora().getId() == 17 || hoje.getFora().getId() == 29
				|| hoje.getFora().getId() == 31 || hoje.getFora().getId() == 32
				|| hoje.getFora().getId() == 36 || hoje.getFora().getId() == 37
				|| hoje.getFora().getId() == 39 || hoje.getFora().getId() == 40
				|| hoje.getFora().getId() == 42 || hoje.getFora().getId() == 46
				|| hoje.getFora().getId() == 48)
			club_fora.setBackgroundResource(R.drawable.chou_branco);
		if (hoje.getFora().getId() == 2 || hoje.getFora().getId() == 7
				|| hoje.getFora().getId() == 10 || hoje.getFora().getId() == 13
				|| hoje.getFora().getId() == 12 || hoje.getFora().getId() == 18
				|| hoje.getFora().getId() == 19 || hoje.getFora().getId() == 25
				|| hoje.getFora().getId() == 28 || hoje.getFora().getId() == 41)
			club_fora.setBackgroundResource(R.drawable.chou_vermelho);
		if (hoje.getFora().getId() == 8)
			club_fora.setBackgroundResource(R.drawable.chou_amarelo);
		if (hoje.getFora().getId() == 5 || hoje.getFora().getId() == 20
				|| hoje.getFora().getId() == 24 || hoje.getFora().getId() == 16)
			club_fora.setBackgroundResource(R.drawable.chou_azul_claro);
		if (hoje.getFora().getId() == 6 || hoje.getFora().getId() == 9
				|| hoje.getFora().getId() == 22 || hoje.getFora().getId() == 26
				|| hoje.getFora().getId() == 35 || hoje.getFora().getId() == 38
				|| hoje.getFora().getId() == 47)
			club_fora.setBackgroundResource(R.drawable.chou_azul_porto);
		if (hoje.getFora().getId() == 1 || hoje.getFora().getId() == 11
				|| hoje.getFora().getId() == 33)
			club_fora.setBackgroundResource(R.drawable.chou_barcelona);
		if (hoje.getFora().getId() == 27)
			club_fora.setBackgroundResource(R.drawable.chou_laranja);
		if (hoje.getFora().getId() == 4 || hoje.getFora().getId() == 23
				|| hoje.getFora().getId() == 43)
			club_fora.setBackgroundResource(R.drawable.choupreto);
		if (hoje.getFora().getId() == 21 || hoje.getFora().getId() == 44)
			club_fora.setBackgroundResource(R.drawable.chou_roxo);
		if (hoje.getFora().getId() == 34 || hoje.getFora().getId() == 45)
			club_fora.setBackgroundResource(R.drawable.chou_verde);

		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
		// getCorSecundaria must hold a colour such as "#RRGGBB".
		club_casa.setText(hoje.getCasa().getNome());
		club_casa.setTextColor(Color.parseColor(hoje.getCasa()
				.getCorSecundaria()));

		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora()
				.getCorSecundaria()));
		int poss_casa, poss_fora;
		// Home possession is a share of 90, or of 120 when prolog is set, truncated to a whole
		// percent; away gets the remainder, so the two always sum to 100. Example: 45 of 90 gives
		// 50% and 50%; 45 of 120 gives 0.375 × 100 = 37.5, which truncates to 37%, leaving 63%.
		if (!prolog) {
			poss_casa = (int) (((double) hoje.getPoss_casa() / (double) 90) * 100);
			poss_fora = 100 - poss_casa;
		} else {
			poss_casa = (int) (((double) hoje.getPoss_casa() / (double) 120) * 100);
			poss_fora = 100 - poss_casa;
		}
		casa_poss.setText(Integer.toString(poss_casa) + "%");
		fora_poss.setText(Integer.toString(poss_fora) + "%");

		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));

		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));

		// A draw is not a loss here. Only fewer goals than the opponent shows ELIMINATED in red;
		// otherwise the banner turns green and its text comes from the week, e.g. week 10 shows
		// QUARTER FINAL and week 22 shows CHAMPIONS!!!. A week not listed keeps the layout's text
		// but still turns green.
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))) {
			if (um.getGolos_casa() < um.getGolos_fora()) {
				next_stage.setText("ELIMINATED");
				next_stage.setBackgroundColor(Color.RED);
			} else {
				if (jornada == 4) {
					next_stage.setText("ROUND 2");
				} else if (jornada == 8) {
					next_stage.setText("ROUND 3");

				} else if (jornada == 10) {
					next_stage.setText("QUARTER FINAL");

				} else if (jornada == 14) {
					next_stage.setText("SEMI FINAL");

				} else if (jornada == 18) {
					next_stage.setText("FINAL");

				} else if (jornada == 22) {
					next_stage.setText("CHAMPIONS!!!");

				}
				next_stage.setBackgroundColor(Color.GREEN);

			}
		} else if (um.getFora().equals(e.db.getEquipa(e.id_eq_player))) {
			// Same mapping seen from the away side; the week tests come in a different order from
			// the home branch, but each week still yields the same label.
			if (um.getGolos_fora() < um.getGolos_casa()) {
				next_stage.setText("ELIMINATED");
				next_stage.setBackgroundColor(Color.RED);
			} else {
				if (jornada == 4) {
					next_stage.setText("ROUND 2");

				} else if (jornada == 10) {
					next_stage.setText("QUARTER FINAL");

				} else if (jornada == 8) {
					next_stage.setText("ROUND 3");

				} else if (jornada == 14) {
					next_stage.setText("SEMI FINAL");

				} else if (jornada == 18) {
					next_stage.setText("FINAL");

				} else if (jornada == 22) {
					next_stage.setText("CHAMPIONS!!!");

				}
				next_stage.setBackgroundColor(Color.GREEN);
			}
		}

	}

	/**
	 * Settles the user's cup match against the shared fixture list, then hands the week played to
	 * e.avancarJornada_taca_user. um.actualizacoesFinais_taca runs first, before any goals or
	 * attendance are copied out of um.
	 */
	public void actualizarResultados() throws InterruptedException {
		um.actualizacoesFinais_taca();
		// The loop does not stop at the first hit; every fixture that passes the test is updated.
		for (int i = 0; i < e.getResultados_taca().size(); i++) {
			// A fixture qualifies when it belongs to the captured week, has not been played yet,
			// and either its home id or its away id matches the user's match. The isRealizado
			// guard keeps a fixture from being settled and paid twice.
			if ((e.getResultados_taca().get(i)).getSemana() == jornada
					&& !(e.getResultados_taca().get(i)).isRealizado()
					&& ((um.getCasa().getId() == (e.getResultados_taca()
							.get(i)).getEquipa_casa_id()) || (um.getFora()
							.getId() == (e.getResultados_taca().get(i))
							.getEquipa_visitante_id()))) {
				// record the user's match result in the cup results
				e.getResultados_taca().get(i).setRealizado(true);
				e.getResultados_taca().get(i).setGolos_casa(um.getGolos_casa());
				e.getResultados_taca().get(i).setGolos_fora(um.getGolos_fora());
				e.getResultados_taca().get(i).setAssistencia(um.getAssistencia());
				// On a draw neither branch runs, so only the score and attendance are stored, with
				// no gate money, cup flags or trophy.
				if (um.getGolos_casa() > um.getGolos_fora()) {
					if (um.getCasa().getId() == (e.getResultados_taca().get(i))
							.getEquipa_casa_id()) {
						// Home win with the home id matched: the away club drops its cup flag and
						// the home manager gains 2 via addM_manobra.
						um.getFora().setTaca(false);
						um.getCasa().getManager().addM_manobra(2);
						// Gate money is attendance times ticket price, halved, and credited to
						// each club's weekly and yearly receipts and to its cash. Example: 20000 ×
						// 15 / 2 = 150000 for each club.
						um.getCasa().setBilheteira_weak(
								um.getCasa().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().setBilheteira_year(
								um.getCasa().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_weak(
								um.getFora().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_year(
								um.getFora().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						um.getFora().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						// Week 22 is the one labelled CHAMPIONS!!! in editView; its winner gets a
						// cup count, 10000000 in cash and a manager trophy.
						if (jornada == 22) {
							um.getCasa().add_tacas();
							um.getCasa().addEurosCaixa(10000000);
							um.getCasa().getManager().addTaca();

						}
					} else if (um.getFora().getId() == e.getResultados_taca()
							.get(i).getEquipa_visitante_id()) {
						um.getCasa().setTaca(false);
						um.getFora().getManager().addM_manobra(2);
						um.getCasa().setBilheteira_weak(
								um.getCasa().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().setBilheteira_year(
								um.getCasa().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_weak(
								um.getFora().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_year(
								um.getFora().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						um.getFora().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
					}
				} else if (um.getGolos_casa() < um.getGolos_fora()) {
					// Away win with the home id matched: the home club drops its cup flag, the
					// away manager gains 2, and the receipts are split as in the home-win case.
					if (um.getCasa().getId() == e.getResultados_taca().get(i)
							.getEquipa_casa_id()) {
						um.getCasa().setTaca(false);
						um.getFora().getManager().addM_manobra(2);
						um.getCasa().setBilheteira_weak(
								um.getCasa().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().setBilheteira_year(
								um.getCasa().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_weak(
								um.getFora().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_year(
								um.getFora().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						um.getFora().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						// Winning the week-22 match away gives the away club the cup count, the
						// 10000000 bonus and a manager trophy.
						if (jornada == 22) {
							um.getFora().add_tacas();
							um.getFora().addEurosCaixa(10000000);
							um.getFora().getManager().addTaca();

						}
					} else if (um.getFora().getId() == (e.getResultados_taca().get(i))
							.getEquipa_visitante_id()) {
						um.getFora().setTaca(false);
						um.getCasa().getManager().addM_manobra(2);
						um.getCasa().setBilheteira_weak(
								um.getCasa().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().setBilheteira_year(
								um.getCasa().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_weak(
								um.getFora().getBilheteira_weak()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getFora().setBilheteira_year(
								um.getFora().getBilheteira_year()
										+ ((um.getAssistencia() * um
												.getBilhete()) / 2));
						um.getCasa().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						um.getFora().addEurosCaixa(
								((um.getAssistencia() * um.getBilhete()) / 2));
						if (jornada == 22) {
							um.getFora().add_tacas();
							um.getFora().addEurosCaixa(10000000);
							um.getFora().getManager().addTaca();

						}
					}
				}
			}
		}

		// Receives the week captured in onCreate, not a fresh e.getJornada(), and runs even when
		// no fixture matched.
		e.avancarJornada_taca_user(jornada);

	}

	// swallow the back key so the result screen can't be skipped
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;
		return super.onKeyDown(keyCode, event);
	}

}
