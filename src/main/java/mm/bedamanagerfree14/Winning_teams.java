package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * End of season: shows each division's champion and the cup winner. Continue runs the season
 * rollover (Estrutura.novaEpoca) and goes to Loading, which writes the new season and opens
 * main_game.
 */
public class Winning_teams extends Activity implements View.OnClickListener
{
	private Estrutura e;
	protected TextView div1, div2, div3, div4, taca;
	protected Button bt_continue;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winning_teams);
		// Fim_epoca stores nothing, but the structure from Loading_estrutura is still held.
		e = ((PassarEstrutura) getApplication()).getSomeVariable();

		div1 = (TextView) findViewById(R.id.winning_div1);
		div2 = (TextView) findViewById(R.id.winning_div2);
		div3 = (TextView) findViewById(R.id.winning_div3);
		div4 = (TextView) findViewById(R.id.winning_div4);
		taca = (TextView) findViewById(R.id.winning_taca);
		bt_continue = (Button) findViewById(R.id.bt_winning_continue);
		bt_continue.setOnClickListener(this);

		// The division lists are still sorted by the last OrdenarClassificacao, as Fim_epoca
		// relies on, so entry 0 is the champion.
		div1.setText("Division 1: " + campeao(e.db.getDivisao_1()));
		div2.setText("Division 2: " + campeao(e.db.getDivisao_2()));
		div3.setText("Division 3: " + campeao(e.db.getDivisao_3()));
		div4.setText("Division 4: " + campeao(e.db.getDivisao_4()));
		taca.setText("Cup: " + vencedorTaca());
	}

	private String campeao(ArrayList<Equipa> divisao)
	{
		if (divisao == null || divisao.size() == 0)
			return "-";
		return divisao.get(0).getNome();
	}

	/** The final is the last cup row (week 22); "-" when it was not played. */
	private String vencedorTaca()
	{
		ArrayList<Resultados> lista = e.getResultados_taca();
		if (lista == null || lista.size() == 0)
			return "-";
		Resultados fin = lista.get(lista.size() - 1);
		if (fin.getSemana() != 22 || !fin.isRealizado())
			return "-";
		Equipa casa = e.db.getEquipa(fin.getEquipa_casa_id());
		Equipa fora = e.db.getEquipa(fin.getEquipa_visitante_id());
		if (fin.getGolos_casa() > fin.getGolos_fora())
			return casa.getNome();
		if (fin.getGolos_fora() > fin.getGolos_casa())
			return fora.getNome();
		// A recorded final is never level: the shoot-out adds a goal to its winner.
		return "-";
	}

	@Override
	public void onClick(View v)
	{
		if (v == bt_continue)
		{
			// Disabled at once, so a double tap cannot run the rollover twice.
			bt_continue.setEnabled(false);
			e.novaEpoca();
			((PassarEstrutura) getApplication()).setSomeVariable(e);
			Intent i = new Intent(this, Loading.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
