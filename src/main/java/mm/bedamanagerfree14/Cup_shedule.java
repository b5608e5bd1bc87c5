package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The cup rounds: ties and scores of one round from resultados_taca, with the clubs' names and
 * colours from equipas. A round is known by its week (Start_fixture_taca: 4 Round 1, 8 Round 2,
 * 10 Round 3, 14 Quarter final, 18 Semi final, 22 Final). main_game sends "jornada" (the current
 * week); the tabs restart this screen with "ronda" (the round's week), as Schedule does.
 */
public class Cup_shedule extends Activity implements View.OnClickListener {
	
	/** Cup weeks, one per round, and the names of the rounds in the same order. */
	private static final int[] SEMANAS = {4, 8, 10, 14, 18, 22};
	private static final String[] RONDAS = {"Round 1", "Round 2", "Round 3", "Quarter final", "Semi final", "Final"};
	
	private ArrayList<String> nome_clubes = new ArrayList<String>();
	private ArrayList<String> cor_p_clubes = new ArrayList<String>();
	private ArrayList<String> cor_s_clubes = new ArrayList<String>();
	/** Every cup fixture in table order, and the ones of the round shown. */
	private ArrayList<Resultados> resultados_taca = new ArrayList<Resultados>();
	private ArrayList<Resultados> resultados_ronda = new ArrayList<Resultados>();
	
	private int jornada;
	private int ronda;
	
	SqlHandler_equipa sql_equipa;
	SqlHandler_resultado_taca sql_taca;
	
	protected Button[] bt_rondas = new Button[6];
	protected TextView titulo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cup_shedule);
		Bundle extras = getIntent().getExtras();
		jornada = extras.getInt("jornada");
		// 0 when absent, i.e. when main_game opens the screen.
		ronda = extras.getInt("ronda");
		
		sql_equipa = new SqlHandler_equipa(this);
		fillArrayLists_equipas();
		sql_equipa.close();
		sql_taca = new SqlHandler_resultado_taca(this);
		fillArrayLists_taca();
		sql_taca.close();
		
		if(ronda == 0){
			ronda = rondaPorDefeito();
		}
		for(int i = 0; i < resultados_taca.size(); i++){
			if(resultados_taca.get(i).getSemana() == ronda){
				resultados_ronda.add(resultados_taca.get(i));
			}
		}
		
		bt_rondas[0] = (Button) findViewById(R.id.bt_cup_round1);
		bt_rondas[1] = (Button) findViewById(R.id.bt_cup_round2);
		bt_rondas[2] = (Button) findViewById(R.id.bt_cup_round3);
		bt_rondas[3] = (Button) findViewById(R.id.bt_cup_quarter);
		bt_rondas[4] = (Button) findViewById(R.id.bt_cup_semi);
		bt_rondas[5] = (Button) findViewById(R.id.bt_cup_final);
		titulo = (TextView) findViewById(R.id.cup_sch_titulo);
		
		for(int i = 0; i < 6; i++){
			bt_rondas[i].setOnClickListener(this);
			if(SEMANAS[i] == ronda){
				bt_rondas[i].setBackgroundResource(R.drawable.chou_laranja);
				if(resultados_ronda.size() == 0){
					titulo.setText(RONDAS[i]+" (week "+ronda+"): not drawn yet");
				}else{
					titulo.setText(RONDAS[i]+" (week "+ronda+")");
				}
			}else{
				bt_rondas[i].setBackgroundResource(R.drawable.chou_branco);
			}
		}
		
		ListView lv1 = (ListView) findViewById(R.id.ListViewCup);
		lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_ronda, nome_clubes, cor_p_clubes, cor_s_clubes));
	}
	
	/**
	 * The round of the given week when it is a cup week that has been drawn; otherwise the latest
	 * round drawn so far (the cup calendar of a round is made a few weeks before it is played);
	 * Round 1 when nothing is drawn.
	 */
	private int rondaPorDefeito(){
		int ultima = 0;
		for(int i = 0; i < resultados_taca.size(); i++){
			int semana = resultados_taca.get(i).getSemana();
			if(semana == jornada){
				return jornada;
			}
			if(semana > ultima){
				ultima = semana;
			}
		}
		if(ultima == 0){
			return SEMANAS[0];
		}
		return ultima;
	}
	
	/**
	 * Each tab starts a fresh Cup_shedule with the round's week and finishes this one.
	 */
	public void onClick(View v) {
		for(int i = 0; i < 6; i++){
			if(v == bt_rondas[i]){
				Intent intent = new Intent(this, Cup_shedule.class);
				intent.putExtra("jornada", jornada);
				intent.putExtra("ronda", SEMANAS[i]);
				startActivity(intent);
				finish();
			}
		}
	}
	
	/**
	 * Same lists as Schedule: index = team id - 1.
	 */
	public void fillArrayLists_equipas(){
		String query = "SELECT nome, cor_principal, cor_secundaria FROM equipas";
		Cursor cursor = sql_equipa.selectQuery(query);
		while (cursor.moveToNext()){
			nome_clubes.add(cursor.getString(0));
			cor_p_clubes.add(cursor.getString(1));
			cor_s_clubes.add(cursor.getString(2));
		}
		cursor.close();
	}
	
	/**
	 * The whole cup is at most 47 rows, so the round is picked in Java.
	 */
	public void fillArrayLists_taca(){
		String query = "SELECT * FROM resultados_taca";
		Cursor cursor = sql_taca.selectQuery(query);
		while (cursor.moveToNext()){
			resultados_taca.add(MySQLiteHelper_resultado.resultado(cursor));
		}
		cursor.close();
	}

}
