/*
 * Builds the extra-time interval screen for a cup match. It reads the shared structure and the
 * current match from the Application object and, only when the player's club plays this match,
 * fills the labels with score, possession, chances, mentality and formation for both sides. PLAY
 * prunes e.user18, applies the pending substitutions and strategy to the player's tactic, saves
 * the shared files, hands the match and structure back through the Application and opens the
 * extra-time game at minute 0. The other two buttons save and open the substitution or strategy
 * screen, flagged with "taca" and "prolog". The back key is swallowed, so only the buttons leave
 * the screen.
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

import java.io.IOException;
import java.util.ArrayList;

public class IntervaloProlog extends Activity implements View.OnClickListener
{

	protected Button bt_ko;
	protected Button bt_ment;
	protected Button bt_subs;
	protected TextView titulo;
	protected TextView casa_result;
	protected TextView fora_result;
	protected TextView club_casa;
	protected TextView club_fora;
	protected TextView casa_poss;
	protected TextView fora_poss;
	protected TextView casa_gc;
	protected TextView fora_gc;
	protected TextView casa_ment;
	protected TextView fora_ment;
	protected TextView casa_tact;
	protected TextView fora_tact;
	/**
	 * Shared structure (database, player club id, user strategy, user18 list), read in onCreate
	 * and handed back to the Application before every navigation.
	 */
	private Estrutura e;
	/**
	 * Match in progress, taken from getJogo1 and handed back with setJogo_taca so the next screen
	 * continues it.
	 */
	private Jogo_user um;
	/**
	 * The player's current eleven; it stays an empty list when the player's club is neither side
	 * of um.
	 */
	protected ArrayList<Jogador> eq_act = new ArrayList<Jogador>();
	/**
	 * The player's starting team, compared with eq_act in deleteUser18.
	 */
	protected ArrayList<Jogador> eq_ini = new ArrayList<Jogador>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.intervalo);
		// Estrutura é passada
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		um = ((PassarEstrutura) this.getApplication()).getJogo1();

		bt_ko = (Button) findViewById(R.id.bt_int_ko);
		bt_subs = (Button) findViewById(R.id.bt_int_subst);
		bt_ment = (Button) findViewById(R.id.bt_int_ment);
		casa_result = (TextView) findViewById(R.id.int_casa_result);
		fora_result = (TextView) findViewById(R.id.int_fora_result);
		club_casa = (TextView) findViewById(R.id.int_casa_club);
		club_fora = (TextView) findViewById(R.id.int_fora_club);
		casa_poss = (TextView) findViewById(R.id.int_casa_possession);
		fora_poss = (TextView) findViewById(R.id.int_fora_possession);
		casa_gc = (TextView) findViewById(R.id.int_casa_GoalChances);
		fora_gc = (TextView) findViewById(R.id.int_fora_GoalChances);
		casa_ment = (TextView) findViewById(R.id.int_casa_Mentality);
		fora_ment = (TextView) findViewById(R.id.int_fora_Mentality);
		casa_tact = (TextView) findViewById(R.id.int_casa_Tactic);
		fora_tact = (TextView) findViewById(R.id.int_fora_Tactic);
		titulo = (TextView) findViewById(R.id.int_titulo);

		// The title and button text from the layout are overwritten, so the same layout serves
		// this extra-time screen.
		titulo.setText("EXTRA-TIME");
		bt_ko.setText("PLAY");

		bt_ko.setOnClickListener(this);
		bt_subs.setOnClickListener(this);
		bt_ment.setOnClickListener(this);

		// eq_act has to be filled before editView, because the formation shown for the player's
		// side is counted from it.
		eq_act = getTitulares();
		eq_ini = getEquipaInicial();

		// The player's club is found by comparing each side with db.getEquipa(id_eq_player); if
		// neither matches, editView is not called and the labels keep their layout values.
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				editView(um, 0);
			}
			else
			{
				editView(um, 1);
			}
		}

	}

	/**
	 * Picks a shirt background for each club from its id. Each id from 1 to 48 sits in exactly one
	 * of the lists below, so at most one background applies; any other id keeps the layout's
	 * background. It then writes names, score, possession, chances, mentality and formation.
	 */
	public void editView(Jogo_user hoje, int i)
	{
		if ((hoje.getCasa().getId() == 14) || (hoje.getCasa().getId() == 30))// darkred
		{
			club_casa.setBackgroundResource(R.drawable.chourico_darkred);
		}

		if ((hoje.getCasa().getId() == 3) || (hoje.getCasa().getId() == 15)
				|| (hoje.getCasa().getId() == 17) || (hoje.getCasa().getId() == 29)
				|| (hoje.getCasa().getId() == 31) || (hoje.getCasa().getId() == 32)
				|| (hoje.getCasa().getId() == 36) || (hoje.getCasa().getId() == 37)
				|| (hoje.getCasa().getId() == 39) || (hoje.getCasa().getId() == 40)
				|| (hoje.getCasa().getId() == 42) || (hoje.getCasa().getId() == 46)
				|| (hoje.getCasa().getId() == 48))// branco
		{
			club_casa.setBackgroundResource(R.drawable.chou_branco);
		}

		if ((hoje.getCasa().getId() == 2) || (hoje.getCasa().getId() == 7)
				|| (hoje.getCasa().getId() == 10) || (hoje.getCasa().getId() == 13)
				|| (hoje.getCasa().getId() == 12) || (hoje.getCasa().getId() == 18)
				|| (hoje.getCasa().getId() == 19) || (hoje.getCasa().getId() == 25)
				|| (hoje.getCasa().getId() == 28) || (hoje.getCasa().getId() == 41))// vermelho
		{
			club_casa.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if ((hoje.getCasa().getId() == 8))// amarelo
		{
			club_casa.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if ((hoje.getCasa().getId() == 5) || (hoje.getCasa().getId() == 20)
				|| (hoje.getCasa().getId() == 24) || (hoje.getCasa().getId() == 16))// azul claro
		{
			club_casa.setBackgroundResource(R.drawable.chou_azul_claro);
		}

		if ((hoje.getCasa().getId() == 6) || (hoje.getCasa().getId() == 9)
				|| (hoje.getCasa().getId() == 22) || (hoje.getCasa().getId() == 26)
				|| (hoje.getCasa().getId() == 35) || (hoje.getCasa().getId() == 38)
				|| (hoje.getCasa().getId() == 47))// azul porto
		{
			club_casa.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if ((hoje.getCasa().getId() == 1) || (hoje.getCasa().getId() == 11)
				|| (hoje.getCasa().getId() == 33))// barcelona
		{
			club_casa.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if ((hoje.getCasa().getId() == 27))// laranja
		{
			club_casa.setBackgroundResource(R.drawable.chou_laranja);
		}
		if ((hoje.getCasa().getId() == 34) || (hoje.getCasa().getId() == 45))// verde
		{
			club_casa.setBackgroundResource(R.drawable.chou_verde);
		}
		if ((hoje.getCasa().getId() == 4) || (hoje.getCasa().getId() == 23)
				|| (hoje.getCasa().getId() == 43))// preto
		{
			club_casa.setBackgroundResource(R.drawable.choupreto);
		}

		if ((hoje.getCasa().getId() == 21) || (hoje.getCasa().getId() == 44))// roxo
		{
			club_casa.setBackgroundResource(R.drawable.chou_roxo);
		}

		// ----------------------------------------------FORA-----------------------------------------------
		if ((hoje.getFora().getId() == 14) || (hoje.getFora().getId() == 30))// darkred
		{
			club_fora.setBackgroundResource(R.drawable.chourico_darkred);
		}

		if ((hoje.getFora().getId() == 3) || (hoje.getFora().getId() == 15)
				|| (hoje.getFora().getId() == 17) || (hoje.getFora().getId() == 29)
				|| (hoje.getFora().getId() == 31) || (hoje.getFora().getId() == 32)
				|| (hoje.getFora().getId() == 36) || (hoje.getFora().getId() == 37)
				|| (hoje.getFora().getId() == 39) || (hoje.getFora().getId() == 40)
				|| (hoje.getFora().getId() == 42) || (hoje.getFora().getId() == 46)
				|| (hoje.getFora().getId() == 48))// branco
		{
			club_fora.setBackgroundResource(R.drawable.chou_branco);
		}

		if ((hoje.getFora().getId() == 2) || (hoje.getFora().getId() == 7)
				|| (hoje.getFora().getId() == 10) || (hoje.getFora().getId() == 13)
				|| (hoje.getFora().getId() == 12) || (hoje.getFora().getId() == 18)
				|| (hoje.getFora().getId() == 19) || (hoje.getFora().getId() == 25)
				|| (hoje.getFora().getId() == 28) || (hoje.getFora().getId() == 41))// vermelho
		{
			club_fora.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if ((hoje.getFora().getId() == 8))// amarelo
		{
			club_fora.setBackgroundResource(R.drawable.chou_amarelo);
		}

		if ((hoje.getFora().getId() == 5) || (hoje.getFora().getId() == 20)
				|| (hoje.getFora().getId() == 24) || (hoje.getFora().getId() == 16))// azul claro
		{
			club_fora.setBackgroundResource(R.drawable.chou_azul_claro);
		}

		if ((hoje.getFora().getId() == 6) || (hoje.getFora().getId() == 9)
				|| (hoje.getFora().getId() == 22) || (hoje.getFora().getId() == 26)
				|| (hoje.getFora().getId() == 35) || (hoje.getFora().getId() == 38)
				|| (hoje.getFora().getId() == 47))// azul porto
		{
			club_fora.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if ((hoje.getFora().getId() == 1) || (hoje.getFora().getId() == 11)
				|| (hoje.getFora().getId() == 33))// barcelona
		{
			club_fora.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if ((hoje.getFora().getId() == 27))// laranja
		{
			club_fora.setBackgroundResource(R.drawable.chou_laranja);
		}
		if ((hoje.getFora().getId() == 34) || (hoje.getFora().getId() == 45))// verde
		{
			club_fora.setBackgroundResource(R.drawable.chou_verde);
		}
		if ((hoje.getFora().getId() == 4) || (hoje.getFora().getId() == 23)
				|| (hoje.getFora().getId() == 43))// preto
		{
			club_fora.setBackgroundResource(R.drawable.choupreto);
		}

		if ((hoje.getFora().getId() == 21) || (hoje.getFora().getId() == 44))// roxo
		{
			club_fora.setBackgroundResource(R.drawable.chou_roxo);
		}

		club_casa.setText(hoje.getCasa().getNome());
		// Color.parseColor throws IllegalArgumentException when the club's secondary colour string
		// is not a colour it can parse.
		club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));
		// Possession is read as a count out of 90 and truncated to a percentage, with away taking
		// the rest: 54 gives 60 and 40, while 50 gives 55 (55.5 truncated) and 45.
		int poss_casa = (int) (((hoje.getPoss_casa()) / 90.0) * 100);
		int poss_fora = 100 - poss_casa;
		int ndef = 0;
		int nmed = 0;
		int natk = 0;

		// Counts the player's current eleven by position string; a player whose position is none
		// of DEF, MED or ATK adds to no count.
		for (int j = 0; j < eq_act.size(); j++)
		{
			if (eq_act.get(j).getPosicao().equals("DEF"))
			{
				ndef++;
			}
			if (eq_act.get(j).getPosicao().equals("MED"))
			{
				nmed++;
			}
			if (eq_act.get(j).getPosicao().equals("ATK"))
			{
				natk++;
			}

		}
		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));
		casa_poss.setText(Integer.toString(poss_casa) + "%");
		fora_poss.setText(Integer.toString(poss_fora) + "%");
		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));

		casa_ment.setText(hoje.getTactica_casa().getNomeEstrategia());
		fora_ment.setText(hoje.getTactica_fora().getNomeEstrategia());
		// The player's side shows the formation counted from the actual eleven, so substitutions
		// show up, while the opponent shows the numbers declared in its tactic.
		if (hoje.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
		{
			casa_tact.setText((Integer.toString(ndef)) + " - " + (Integer.toString(nmed)) + " - "
					+ (Integer.toString(natk)));
			fora_tact.setText((Integer.toString(hoje.getTactica_fora().getnDefs())) + " - "
					+ (Integer.toString(hoje.getTactica_fora().getnAMeds())) + " - "
					+ (Integer.toString(hoje.getTactica_fora().getnATKs())));
		} else
		{
			fora_tact.setText((Integer.toString(ndef)) + " - " + (Integer.toString(nmed)) + " - "
					+ (Integer.toString(natk)));
			casa_tact.setText((Integer.toString(hoje.getTactica_casa().getnDefs())) + " - "
					+ (Integer.toString(hoje.getTactica_casa().getnAMeds())) + " - "
					+ (Integer.toString(hoje.getTactica_casa().getnATKs())));
		}
	}

	/**
	 * Applies the current eleven to the player's tactic, refreshes the match indicators, then sets
	 * the strategy the user picked; nothing happens when the player's club is not in um.
	 */
	public void substituicoesfinais()
	{
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				um.getTactica_casa().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_casa().setEstrategia(e.user.getEstrategia()); // e passado a estrategia actual
			} else
			{
				um.getTactica_fora().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// deleteUser18 runs first, while eq_ini and eq_act still describe the lineup before
		// substitutions are applied; the save comes before the match is handed on.
		if (v == bt_ko)
		{
			deleteUser18();
			substituicoesfinais();

			Intent i = new Intent(this, Show_game_tacaProlog.class);

			gravar_shared();

			((PassarEstrutura) this.getApplication()).setJogo_taca(um);// passar Jogo actual
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);// passar estrutura
			// The game screen starts counting from minute 0 of extra time.
			i.putExtra("minute", 0);// passar tempo
			startActivity(i);
			finish();
		}

		if (v == bt_subs)
		{
			Intent i = new Intent(this, Substit.class);

			gravar_shared();

			((PassarEstrutura) this.getApplication()).setJogo_taca(um);// passar jogo actual
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);// passar estrutura
			// Both flags tell the substitution screen that this is a cup match in extra time.
			i.putExtra("taca", true);// para saber que estou na taca
			i.putExtra("prolog", true);// para saber que estou no prologo
			startActivity(i);
			finish();

		}

		if (v == bt_ment)
		{
			Intent i = new Intent(this, Intervalo_estrategia.class);

			// Saved before leaving, like the other two buttons, so the shared files match the
			// state passed on.
			gravar_shared();

			((PassarEstrutura) this.getApplication()).setJogo_taca(um);
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			i.putExtra("taca", true);
			i.putExtra("prolog", true);
			startActivity(i);
			finish();

		}

	}

	/**
	 * Returns the player's starting team, or a new empty list when the player's club is neither
	 * side.
	 */
	private ArrayList<Jogador> getEquipaInicial()
	{
		ArrayList<Jogador> a = new ArrayList<Jogador>();
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				a = um.getTactica_casa().getEquipaInicial();
			} else
			{
				a = um.getTactica_fora().getEquipaInicial();
			}
		}
		return a;
	}

	/**
	 * Returns the player's current eleven, or a new empty list when the player's club is neither
	 * side.
	 */
	private ArrayList<Jogador> getTitulares()
	{
		ArrayList<Jogador> a = new ArrayList<Jogador>();
		if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player))
				|| um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if (um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				a = um.getTactica_casa().getOnzeActual();
			} else
			{
				a = um.getTactica_fora().getOnzeActual();
			}
		}
		return a;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consuming BACK keeps the user from leaving the interval without choosing one of the
		// three buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Removes from e.user18 every entry that was in the starting team but is no longer in the
	 * current eleven. Example: user18 [A,B,C], eq_ini [A,B], eq_act [A]; A stays, B is removed and
	 * i drops back so C is checked next, C is not a starter and stays, giving [A,C].
	 */
	public void deleteUser18()
	{
		for (int i = 0; i < e.user18.size(); ++i)
		{
			boolean em_campo = false; // se existe
			boolean sair2 = false;
			// remove os jogadores da equipa inicial que ja nao estao no onze actual
			for (int j = 0; j < eq_ini.size(); ++j)
			{
				if (e.user18.get(i).equals(eq_ini.get(j)))
				{
					// Scans the whole current eleven for the entry and sets em_campo on a match.
					for (int k = 0; k < eq_act.size(); ++k)
					{
						if (e.user18.get(i).equals(eq_act.get(k)))
						{
							em_campo = true;

						}
					}
					if (!(em_campo == true) && !(sair2 == true))
					{
						// After a removal the indices shift, so the entry now at i is checked
						// next.
						e.user18.remove(i);
						--i;
						em_campo = false;
						// Leaves the eq_ini scan at once, because the entry at i has changed after
						// the removal.
						break;
					}

				}

			}
		}
	}

	/**
	 * Writes the database tables and the structure's info and results to the "_shared" files
	 * through this Context. An IOException is printed and swallowed, so the caller goes on to
	 * navigate anyway.
	 */
	public void gravar_shared()
	{
		try
		{
			// The saves run in this order inside a single try, so the first one that throws skips
			// every save after it.
			e.db.saveEquipas("salveiEquipas_shared.txt", this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt", this);
			e.db.saveJogadores("salveiJogadores_shared.txt", this);
			e.db.saveEstadios("salveiEstadios_shared.txt", this);

			e.saveInformacoes(this, "salveiInfo_shared.txt");
			e.saveResultados(this, "salveiResultados_shared.txt");
			e.saveResultados_taca(this, "salveiResultados_taca_shared.txt");

		} catch (IOException e1)
		{
			e1.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");

		}

	}

}
