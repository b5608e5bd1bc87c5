package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Substitutions at half-time or before extra time. A bench player takes the place of one player of
 * the user's current eleven, in the list the user's Tactica returns from getOnzeActual(), so the
 * break screen picks the change up as eq_act and applies it on kick-off (substituir_utilizados,
 * refreshIndicadores). Back returns to the break screen in the same mode.
 */
public class Substit extends Activity implements View.OnClickListener
{
	/** Substitutions allowed in one match, counting those of earlier breaks. */
	public static final int MAX_SUBSTITUICOES = 3;

	private Estrutura e;
	private boolean taca, prolog;
	/** In cup mode only um is loaded, and dois to seis stay null. */
	private Jogo_user um, dois, tres, quatro, cinco, seis;
	/** The user's tactic in his game. */
	private Tactica tactica;
	/** The user's current eleven, by reference: a swap is written straight into it. */
	private ArrayList<Jogador> onze = new ArrayList<Jogador>();
	private ArrayList<Jogador> banco = new ArrayList<Jogador>();
	private ArrayList<String> onze_txt = new ArrayList<String>();
	private ArrayList<String> banco_txt = new ArrayList<String>();
	private ArrayAdapter<String> adapter_onze, adapter_banco;

	protected ListView lv_onze, lv_banco;
	protected Button bt_confirm, bt_back;
	protected TextView info;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.substit);

		taca = getIntent().getExtras().getBoolean("taca");
		prolog = getIntent().getExtras().getBoolean("prolog");
		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		um = ((PassarEstrutura) getApplication()).getJogo1();
		if (taca == false)
		{
			dois = ((PassarEstrutura) getApplication()).getJogo2();
			tres = ((PassarEstrutura) getApplication()).getJogo3();
			quatro = ((PassarEstrutura) getApplication()).getJogo4();
			cinco = ((PassarEstrutura) getApplication()).getJogo5();
			seis = ((PassarEstrutura) getApplication()).getJogo6();
		}

		Jogo_user[] jogos = { um, dois, tres, quatro, cinco, seis };
		Equipa equipa_user = e.db.getEquipa(e.id_eq_player);
		for (int i = 0; i < jogos.length && tactica == null; i++)
		{
			if (jogos[i] == null)
				continue;
			if (jogos[i].getCasa().equals(equipa_user))
				tactica = jogos[i].getTactica_casa();
			else if (jogos[i].getFora().equals(equipa_user))
				tactica = jogos[i].getTactica_fora();
		}
		if (tactica != null)
		{
			onze = tactica.getOnzeActual();
		}

		info = (TextView) findViewById(R.id.subst_info);
		lv_onze = (ListView) findViewById(R.id.ListViewSubst_onze);
		lv_banco = (ListView) findViewById(R.id.ListViewSubst_banco);
		bt_confirm = (Button) findViewById(R.id.bt_subst_confirm);
		bt_back = (Button) findViewById(R.id.bt_subst_back);

		lv_onze.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_banco.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		adapter_onze = new ArrayAdapter<String>(this, R.layout.substit_row, onze_txt);
		adapter_banco = new ArrayAdapter<String>(this, R.layout.substit_row, banco_txt);
		lv_onze.setAdapter(adapter_onze);
		lv_banco.setAdapter(adapter_banco);

		bt_confirm.setOnClickListener(this);
		bt_back.setOnClickListener(this);

		actualizarListas();
		info.setText("Substitutions left: " + (MAX_SUBSTITUICOES - substituicoesFeitas()));
	}

	/**
	 * Bench = e.user18 minus the players on the pitch, minus the substitutes of an earlier break
	 * who have gone off again. Starters taken off at an earlier break are already out of user18
	 * (deleteUser18 on kick-off), so a starter still listed was taken off here and may come back.
	 */
	private void actualizarListas()
	{
		banco.clear();
		for (int i = 0; i < e.user18.size(); i++)
		{
			Jogador j = e.user18.get(i);
			if (onze.contains(j))
				continue;
			if (tactica != null && tactica.getJogadores_utilizados().contains(j) && !tactica.getEquipaInicial().contains(j))
				continue;
			banco.add(j);
		}

		onze_txt.clear();
		for (int i = 0; i < onze.size(); i++)
			onze_txt.add(linha(onze.get(i)));
		banco_txt.clear();
		for (int i = 0; i < banco.size(); i++)
			banco_txt.add(linha(banco.get(i)));

		lv_onze.clearChoices();
		lv_banco.clearChoices();
		adapter_onze.notifyDataSetChanged();
		adapter_banco.notifyDataSetChanged();
	}

	private String linha(Jogador j)
	{
		return j.getPosicao() + "  " + j.getNome() + "  (" + (int) j.getOverall() + ")  fit " + (int) j.getFitness();
	}

	/**
	 * Substitutions used in this match: everyone who started, played or is on the pitch, minus the
	 * eleven places. A player brought on and taken off again within the same break never played,
	 * so he does not count.
	 */
	private int substituicoesFeitas()
	{
		if (tactica == null)
			return 0;
		ArrayList<Jogador> jogaram = new ArrayList<Jogador>(tactica.getEquipaInicial());
		for (int i = 0; i < tactica.getJogadores_utilizados().size(); i++)
		{
			Jogador j = tactica.getJogadores_utilizados().get(i);
			if (!jogaram.contains(j))
				jogaram.add(j);
		}
		for (int i = 0; i < onze.size(); i++)
		{
			if (!jogaram.contains(onze.get(i)))
				jogaram.add(onze.get(i));
		}
		return jogaram.size() - onze.size();
	}

	@Override
	public void onClick(View v)
	{
		if (v == bt_confirm)
		{
			int sai = lv_onze.getCheckedItemPosition();
			int entra = lv_banco.getCheckedItemPosition();
			if (sai == ListView.INVALID_POSITION || entra == ListView.INVALID_POSITION || sai >= onze.size() || entra >= banco.size())
			{
				info.setText("Choose one player on the pitch and one on the bench.");
				return;
			}
			Jogador fora = onze.get(sai);
			Jogador dentro = banco.get(entra);
			// The swap is tried first and undone when it goes past the limit, so bringing a
			// player taken off in this break back on (which gives one back) is always allowed.
			onze.set(sai, dentro);
			if (substituicoesFeitas() > MAX_SUBSTITUICOES)
			{
				onze.set(sai, fora);
				info.setText("No substitutions left.");
				return;
			}
			actualizarListas();
			info.setText(dentro.getNome() + " replaces " + fora.getNome() + ". Substitutions left: "
					+ (MAX_SUBSTITUICOES - substituicoesFeitas()));
		}

		if (v == bt_back)
		{
			Intent i;
			if (prolog)
			{
				// Intervalo's extra-time path shows possession out of 45 after 90 minutes, so the
				// extra-time break goes back to IntervaloProlog, which reads no extras.
				i = new Intent(this, IntervaloProlog.class);
			}
			else
			{
				i = new Intent(this, Intervalo.class);
			}
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			if (taca == false)
			{
				((PassarEstrutura) getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			}
			else
			{
				((PassarEstrutura) getApplication()).setJogo_taca(um);
			}
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key is swallowed, so the state is always handed back through bt_back.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
