package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Live match display shared by the five match screens (league halves, cup halves and cup extra
 * time). Each minute is one runGame() tick on every game of the screen. A subclass says whether it
 * shows the single cup game or the six league games, the minute it starts from, how many ticks it
 * runs and which screen comes next. The number of ticks must be exact, because the screens after
 * it divide possession by 45, 90 or 120.
 */
public abstract class Show_game_base extends Activity
{
	/**
	 * Milliseconds between two ticks. The pause after the last tick is PAUSA_FINAL times this
	 * value, so 0 plays the whole period without waiting (tests set it to 0).
	 */
	public static long TICK_DELAY = 100;
	/** Ticks of pause after the last minute, so the final score can be read before moving on. */
	private static final int PAUSA_FINAL = 20;
	private static final String KEY_TICKS = "ticks";

	protected Estrutura e;
	/**
	 * The games in the order PassarEstrutura handed them over. The same order is stored back, since
	 * Intervalo and Show_game_final read getJogo1..6 by position.
	 */
	protected Jogo_user[] jogos;
	/** The user's game among jogos. */
	protected Jogo_user user;
	/** Ticks already run by this screen. */
	protected int ticks = 0;
	private boolean terminado = false;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final StringBuilder golos_log = new StringBuilder();

	protected TextView titulo, relogio, club_casa, club_fora, casa_result, fora_result, golo, marcadores, outros;

	/** true for the single cup game (getJogo1), false for the six league games. */
	protected abstract boolean isTaca();

	/** Match minute shown before the first tick of this screen (0, 45 or 90). */
	protected abstract int minutoInicial();

	/** Number of runGame() calls on every game (45, or 30 for extra time). */
	protected abstract int numeroTicks();

	protected abstract String getTitulo();

	/** The intent of the next screen, with its extras. Called once, after the last tick. */
	protected abstract Intent seguinte();

	/**
	 * Runs once, right after the last tick and before the closing pause. Extra time settles a
	 * level tie here.
	 */
	protected void fimDoTempo()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_game);

		// The "minutes" extra is not read: Intervalo starts extra time with 0 and IntervaloProlog
		// sends "minute", so every screen keeps its own starting minute instead.
		PassarEstrutura pe = (PassarEstrutura) getApplication();
		e = pe.getSomeVariable();
		if (isTaca())
		{
			jogos = new Jogo_user[] { pe.getJogo1() };
		}
		else
		{
			jogos = new Jogo_user[] { pe.getJogo1(), pe.getJogo2(), pe.getJogo3(), pe.getJogo4(), pe.getJogo5(), pe.getJogo6() };
		}

		// The user's game is the one his club plays in; getUser() is the fallback.
		Equipa equipa_user = e.db.getEquipa(e.id_eq_player);
		for (int i = 0; i < jogos.length; i++)
		{
			if (jogos[i] != null && (jogos[i].getCasa().equals(equipa_user) || jogos[i].getFora().equals(equipa_user)))
			{
				user = jogos[i];
				break;
			}
		}
		if (user == null)
		{
			for (int i = 0; i < jogos.length; i++)
			{
				if (jogos[i] != null && jogos[i].getUser())
				{
					user = jogos[i];
					break;
				}
			}
		}
		if (user == null)
		{
			user = jogos[0];
		}

		titulo = (TextView) findViewById(R.id.show_game_titulo);
		relogio = (TextView) findViewById(R.id.show_game_relogio);
		club_casa = (TextView) findViewById(R.id.show_game_casa_club);
		club_fora = (TextView) findViewById(R.id.show_game_fora_club);
		casa_result = (TextView) findViewById(R.id.show_game_casa_result);
		fora_result = (TextView) findViewById(R.id.show_game_fora_result);
		golo = (TextView) findViewById(R.id.show_game_golo);
		marcadores = (TextView) findViewById(R.id.show_game_marcadores);
		outros = (TextView) findViewById(R.id.show_game_outros);

		// A recreated screen (rotation) goes on from the ticks already played, so no game gets
		// more than numeroTicks() calls.
		if (savedInstanceState != null)
		{
			ticks = savedInstanceState.getInt(KEY_TICKS, 0);
		}

		titulo.setText(getTitulo());
		club_casa.setText(user.getCasa().getNome());
		club_fora.setText(user.getFora().getNome());
		int fundo = fundoEquipa(user.getCasa().getId());
		if (fundo != 0)
		{
			club_casa.setBackgroundResource(fundo);
		}
		fundo = fundoEquipa(user.getFora().getId());
		if (fundo != 0)
		{
			club_fora.setBackgroundResource(fundo);
		}
		club_casa.setTextColor(Color.parseColor(user.getCasa().getCorSecundaria()));
		club_fora.setTextColor(Color.parseColor(user.getFora().getCorSecundaria()));
		if (isTaca())
		{
			outros.setVisibility(View.GONE);
		}
		mostrar();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The clock only runs while the screen is in front, so the hand-on never starts an
		// activity from the background.
		if (!terminado)
		{
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, TICK_DELAY);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		handler.removeCallbacks(tick);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_TICKS, ticks);
	}

	private final Runnable tick = new Runnable()
	{
		public void run()
		{
			if (ticks < numeroTicks())
			{
				jogarMinuto();
				ticks++;
				mostrar();
				if (ticks == numeroTicks())
				{
					fimDoTempo();
					handler.postDelayed(this, TICK_DELAY * PAUSA_FINAL);
				}
				else
				{
					handler.postDelayed(this, TICK_DELAY);
				}
			}
			else
			{
				passar();
			}
		}
	};

	/**
	 * One minute: one runGame() on every game. A goal in the user's game is announced with its
	 * scorer; the side is the one whose count went up.
	 */
	private void jogarMinuto()
	{
		int golos_casa = user.getGolos_casa();
		for (int i = 0; i < jogos.length; i++)
		{
			if (jogos[i] != null)
			{
				jogos[i].runGame();
			}
		}
		if (user.getGolo())
		{
			Equipa marcou = (user.getGolos_casa() > golos_casa) ? user.getCasa() : user.getFora();
			String texto = Integer.toString(minutoInicial() + ticks + 1) + "' GOAL! ";
			if (user.getLastMarcador() != null)
			{
				texto += user.getLastMarcador().getNome() + " ";
			}
			texto += "(" + marcou.getNome() + ")";
			if (user.isGolo_freekick())
			{
				texto += " - set piece";
			}
			golo.setText(texto);
			if (golos_log.length() > 0)
			{
				golos_log.append("\n");
			}
			golos_log.append(texto);
			marcadores.setText(golos_log.toString());
		}
	}

	/** Clock, the user's score and, in the league, the other games' scores. */
	protected void mostrar()
	{
		relogio.setText(Integer.toString(minutoInicial() + ticks) + "'");
		casa_result.setText(Integer.toString(user.getGolos_casa()));
		fora_result.setText(Integer.toString(user.getGolos_fora()));
		if (!isTaca())
		{
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < jogos.length; i++)
			{
				if (jogos[i] != null && jogos[i] != user)
				{
					if (s.length() > 0)
					{
						s.append("\n");
					}
					s.append(jogos[i].getCasa().getNome()).append("  ").append(jogos[i].getGolos_casa()).append(" - ")
							.append(jogos[i].getGolos_fora()).append("  ").append(jogos[i].getFora().getNome());
				}
			}
			outros.setText(s.toString());
		}
	}

	/**
	 * Stores the games (same order) and the structure on the Application object and opens the next
	 * screen. Runs once.
	 */
	private void passar()
	{
		if (terminado)
		{
			return;
		}
		terminado = true;
		PassarEstrutura pe = (PassarEstrutura) getApplication();
		if (isTaca())
		{
			pe.setJogo_taca(jogos[0]);
		}
		else
		{
			pe.setJogos(jogos[0], jogos[1], jogos[2], jogos[3], jogos[4], jogos[5]);
		}
		pe.setSomeVariable(e);
		startActivity(seguinte());
		finish();
	}

	/**
	 * The label background of a club, by the same id table as Game_user and Intervalo; 0 when the
	 * id is in no group.
	 */
	static int fundoEquipa(int id)
	{
		if (id == 14 || id == 30)
			return R.drawable.chourico_darkred;
		if (id == 3 || id == 15 || id == 17 || id == 29 || id == 31 || id == 32 || id == 36 || id == 37 || id == 39 || id == 40 || id == 42 || id == 46 || id == 48)
			return R.drawable.chou_branco;
		if (id == 2 || id == 7 || id == 10 || id == 13 || id == 12 || id == 18 || id == 19 || id == 25 || id == 28 || id == 41)
			return R.drawable.chou_vermelho;
		if (id == 8)
			return R.drawable.chou_amarelo;
		if (id == 5 || id == 20 || id == 24 || id == 16)
			return R.drawable.chou_azul_claro;
		if (id == 6 || id == 9 || id == 22 || id == 26 || id == 35 || id == 38 || id == 47)
			return R.drawable.chou_azul_porto;
		if (id == 1 || id == 11 || id == 33)
			return R.drawable.chou_barcelona;
		if (id == 27)
			return R.drawable.chou_laranja;
		if (id == 34 || id == 45)
			return R.drawable.chou_verde;
		if (id == 4 || id == 23 || id == 43)
			return R.drawable.choupreto;
		if (id == 21 || id == 44)
			return R.drawable.chou_roxo;
		return 0;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		handler.removeCallbacks(tick);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is swallowed: the match can only end by playing it out.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
