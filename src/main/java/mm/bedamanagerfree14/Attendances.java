package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Average home attendance this season of the clubs of one division, highest first, with the
 * stadium's capacity. The division comes in the "division" extra (statistics sends the user's);
 * the tabs restart this screen with another one, as League does. Read-only.
 */
public class Attendances extends Activity implements View.OnClickListener {
	
	protected Button div1, div2, div3, div4;
	protected TableLayout table;
	private int div;
	
	/** Clubs of the division: id and name, in the same order. */
	private ArrayList<Integer> ids = new ArrayList<Integer>();
	private ArrayList<String> nomes = new ArrayList<String>();
	/** Every stadium by its id, which is the owning club's id. */
	private HashMap<Integer, Estadio> estadios = new HashMap<Integer, Estadio>();
	
	SqlHandler_equipa sql_equipa;
	SqlHandler_estadio sql_estadio;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendances);
		Bundle bundle = getIntent().getExtras();
		div = bundle.getInt("division");
		
		sql_equipa = new SqlHandler_equipa(this);
		fillEquipas();
		sql_equipa.close();
		sql_estadio = new SqlHandler_estadio(this);
		fillEstadios();
		sql_estadio.close();
		
		div1 = (Button) findViewById(R.id.bt_att_div1);
		div2 = (Button) findViewById(R.id.bt_att_div2);
		div3 = (Button) findViewById(R.id.bt_att_div3);
		div4 = (Button) findViewById(R.id.bt_att_div4);
		table = (TableLayout) findViewById(R.id.attendances_table);
		div1.setOnClickListener(this);
		div2.setOnClickListener(this);
		div3.setOnClickListener(this);
		div4.setOnClickListener(this);
		div1.setBackgroundResource(div == 1 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		div2.setBackgroundResource(div == 2 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		div3.setBackgroundResource(div == 3 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		div4.setBackgroundResource(div == 4 ? R.drawable.chou_laranja : R.drawable.chou_branco);
		
		// Positions into ids/nomes, sorted by the stadium's season average, highest first.
		ArrayList<Integer> ordem = new ArrayList<Integer>();
		for(int i = 0; i < ids.size(); i++){
			ordem.add(i);
		}
		Collections.sort(ordem, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return Double.compare(media(ids.get(b)), media(ids.get(a)));
			}
		});
		
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		Club_trophies.addRow(this, table, new String[]{"Stadium (Club)", "Average", "Capacity"}, true, -1);
		for(int k = 0; k < ordem.size(); k++){
			int i = ordem.get(k);
			Estadio estadio = estadios.get(ids.get(i));
			if(estadio == null){
				Club_trophies.addRow(this, table, new String[]{nomes.get(i), "0", "-"}, false, -1);
			}else{
				Club_trophies.addRow(this, table, new String[]{estadio.getNome()+" ("+nomes.get(i)+")",
						formatter.format(estadio.getMedia_espectadores_epoca()), formatter.format(estadio.getLotacao())}, false, -1);
			}
		}
	}
	
	/**
	 * Spectators this season / home games, 0 before the first home game or without a stadium.
	 */
	private double media(int id){
		Estadio estadio = estadios.get(id);
		return estadio == null ? 0 : estadio.getMedia_espectadores_epoca();
	}
	
	public void onClick(View v) {
		int nova = 0;
		if(v == div1) nova = 1;
		if(v == div2) nova = 2;
		if(v == div3) nova = 3;
		if(v == div4) nova = 4;
		if(nova != 0){
			Intent i = new Intent(this, Attendances.class);
			i.putExtra("division", nova);
			startActivity(i);
			finish();
		}
	}
	
	/**
	 * The 48 clubs are read whole and filtered here, so the query carries no value.
	 */
	public void fillEquipas(){
		String query = "SELECT id, nome, divisao FROM equipas";
		Cursor cursor = sql_equipa.selectQuery(query);
		while(cursor.moveToNext()){
			if(cursor.getInt(2) == div){
				ids.add(cursor.getInt(0));
				nomes.add(cursor.getString(1));
			}
		}
		cursor.close();
	}
	
	/**
	 * Estadio computes the average from the season's spectators and home games.
	 */
	public void fillEstadios(){
		String query = "SELECT * FROM estadios";
		Cursor cursor = sql_estadio.selectQuery(query);
		while(cursor.moveToNext()){
			Estadio estadio = MySQLiteHelper_estadio.estadio(cursor);
			estadios.put(estadio.getId_e(), estadio);
		}
		cursor.close();
	}
	
}
