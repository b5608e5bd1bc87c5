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
 * Lists the players injured in the user's league game (both sides), with the fitness each one lost. The state
 * is already updated (Jogo_user.actualizacoesFinais), so Continue only hands the structure on to
 * ManagersDance.
 */
public class ShowLesoes extends Activity implements View.OnClickListener
{
	private Estrutura e;
	protected Button bt_continue;
	protected TextView lista;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_lesoes);

		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		ArrayList<Jogador> lesoes = ((PassarEstrutura) getApplication()).getLesoes();
		ArrayList<Integer> lesoes_n = ((PassarEstrutura) getApplication()).getLesoes_n();

		lista = (TextView) findViewById(R.id.lesoes_lista);
		bt_continue = (Button) findViewById(R.id.bt_lesoes_continue);
		bt_continue.setOnClickListener(this);

		// lesoes_n runs parallel to lesoes: the fitness points lost by the same player.
		StringBuilder s = new StringBuilder();
		if (lesoes != null)
		{
			for (int i = 0; i < lesoes.size(); i++)
			{
				Jogador j = lesoes.get(i);
				// Both sides of the user's game are listed, so the club is named.
				Equipa clube = e.db.getEquipa(j.getId_equipa());
				s.append(j.getNome()).append(" (").append(j.getPosicao());
				if (clube != null)
				{
					s.append(", ").append(clube.getNome());
				}
				s.append(")");
				if (lesoes_n != null && i < lesoes_n.size())
				{
					s.append("  -").append(lesoes_n.get(i)).append(" fitness");
				}
				s.append(", now ").append((int) j.getFitness()).append("%\n");
			}
		}
		lista.setText(s.toString());
	}

	@Override
	public void onClick(View v)
	{
		if (v == bt_continue)
		{
			Intent i = new Intent(this, ManagersDance.class);
			((PassarEstrutura) getApplication()).setSomeVariable(e);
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
