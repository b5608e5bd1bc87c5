package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Managers' records from treinadores: wins, clubs managed, promotions and sackings. "escolha"
 * picks the column the list is ranked by: 1 wins (what statistics sends), 2 clubs, 3 promotions,
 * 4 sackings. The tabs restart this screen with another value, as Stats_goals_scores does.
 * Read-only.
 */
public class Man_records extends Activity implements View.OnClickListener {
	
	protected Button wins, clubs_bt, promotions, sackings;
	protected TableLayout table;
	private int escolha;
	
	/** Club names by team id, for the "(Club)" suffix. */
	private HashMap<Integer, String> clubs;
	private ArrayList<Treinador> treinadores;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.man_records);
		Bundle extras = getIntent().getExtras();
		escolha = extras.getInt("escolha");
		
		clubs = Club_trophies.lerNomesClubes(this);
		treinadores = Club_trophies.lerTreinadores(this);
		
		wins = (Button) findViewById(R.id.bt_manrec_wins);
		clubs_bt = (Button) findViewById(R.id.bt_manrec_clubs);
		promotions = (Button) findViewById(R.id.bt_manrec_promotions);
		sackings = (Button) findViewById(R.id.bt_manrec_sackings);
		table = (TableLayout) findViewById(R.id.man_records_table);
		wins.setOnClickListener(this);
		clubs_bt.setOnClickListener(this);
		promotions.setOnClickListener(this);
		sackings.setOnClickListener(this);
		
		// The orange background marks the ranking shown. A value outside 1-4 ranks by wins.
		if(escolha < 1 || escolha > 4){
			escolha = 1;
		}
		wins.setBackgroundResource(escolha == 1 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		clubs_bt.setBackgroundResource(escolha == 2 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		promotions.setBackgroundResource(escolha == 3 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		sackings.setBackgroundResource(escolha == 4 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		
		// Highest value of the chosen record first; ties by name.
		Collections.sort(treinadores, new Comparator<Treinador>() {
			public int compare(Treinador a, Treinador b) {
				if(valor(a) != valor(b)) return valor(b) - valor(a);
				return a.getNome_manager().compareTo(b.getNome_manager());
			}
		});
		
		Club_trophies.addRow(this, table, new String[]{"Manager (Club)", "Wins", "Clubs", "Prom.", "Sacked"}, true, escolha);
		for(int i = 0; i < treinadores.size(); i++){
			Treinador t = treinadores.get(i);
			Club_trophies.addRow(this, table, new String[]{t.getNome_manager()+" ("+Club_trophies.nomeClube(clubs, t.getId_equipa())+")",
					Integer.toString(t.getN_vitorias()), Integer.toString(t.getN_clubes()),
					Integer.toString(t.getN_promovido()), Integer.toString(t.getN_despedido())}, false, escolha);
		}
	}
	
	private int valor(Treinador t){
		if(escolha == 2) return t.getN_clubes();
		if(escolha == 3) return t.getN_promovido();
		if(escolha == 4) return t.getN_despedido();
		return t.getN_vitorias();
	}
	
	@Override
	public void onClick(View v) {
		int nova = 0;
		if(v == wins) nova = 1;
		if(v == clubs_bt) nova = 2;
		if(v == promotions) nova = 3;
		if(v == sackings) nova = 4;
		if(nova != 0){
			Intent i = new Intent(Man_records.this, Man_records.class);
			i.putExtra("escolha", nova);
			startActivity(i);
			finish();
		}
	}
	
}
