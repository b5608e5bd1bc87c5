package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Trophy tables, opened from statistics. "op" 1: every club's league titles and cups (equipas
 * campeonatos and tacas); "op" 2: every manager's league titles per division and cups
 * (treinadores). Most titles first. Read-only.
 */
public class Club_trophies extends Activity {
	
	protected TextView titulo;
	protected TableLayout table;
	private int op;
	
	/** Club names by team id, for the managers' "(Club)" suffix. */
	private HashMap<Integer, String> clubs = new HashMap<Integer, String>();
	private ArrayList<Treinador> treinadores = new ArrayList<Treinador>();
	
	SqlHandler_equipa sql_equipa;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.club_trophies);
		Bundle bundle = getIntent().getExtras();
		op = bundle.getInt("op");
		
		titulo = (TextView) findViewById(R.id.club_trophies_titulo);
		table = (TableLayout) findViewById(R.id.club_trophies_table);
		
		if(op == 1){
			titulo.setText("Club trophies");
			addRow(this, table, new String[]{"Club", "Leagues", "Cups"}, true, -1);
			sql_equipa = new SqlHandler_equipa(this);
			fillClubes();
			sql_equipa.close();
		}
		if(op == 2){
			titulo.setText("Manager trophies");
			clubs = lerNomesClubes(this);
			treinadores = lerTreinadores(this);
			
			// Most titles (leagues of any division plus cups) first, then the higher divisions'
			// titles, then the name.
			Collections.sort(treinadores, new Comparator<Treinador>() {
				public int compare(Treinador a, Treinador b) {
					if(total(a) != total(b)) return total(b) - total(a);
					if(a.getCampeonatos_1div() != b.getCampeonatos_1div()) return b.getCampeonatos_1div() - a.getCampeonatos_1div();
					if(a.getCampeonatos_2div() != b.getCampeonatos_2div()) return b.getCampeonatos_2div() - a.getCampeonatos_2div();
					if(a.getCampeonatos_3div() != b.getCampeonatos_3div()) return b.getCampeonatos_3div() - a.getCampeonatos_3div();
					return a.getNome_manager().compareTo(b.getNome_manager());
				}
			});
			addRow(this, table, new String[]{"Manager (Club)", "1st", "2nd", "3rd", "4th", "Cups"}, true, -1);
			for(int i = 0; i < treinadores.size(); i++){
				Treinador t = treinadores.get(i);
				addRow(this, table, new String[]{t.getNome_manager()+" ("+nomeClube(clubs, t.getId_equipa())+")",
						Integer.toString(t.getCampeonatos_1div()), Integer.toString(t.getCampeonatos_2div()),
						Integer.toString(t.getCampeonatos_3div()), Integer.toString(t.getCampeonatos_4div()),
						Integer.toString(t.getTacas())}, false, -1);
			}
		}
	}
	
	private int total(Treinador t){
		return t.getCampeonatos_1div() + t.getCampeonatos_2div() + t.getCampeonatos_3div()
				+ t.getCampeonatos_4div() + t.getTacas();
	}
	
	/**
	 * Team id 0 is a manager without a club.
	 */
	static String nomeClube(HashMap<Integer, String> clubs, int id){
		String nome = clubs.get(id);
		return nome == null ? "no club" : nome;
	}
	
	/**
	 * One row per club, league titles first, then cups.
	 */
	public void fillClubes(){
		String query = "SELECT nome, campeonatos, tacas FROM equipas ORDER BY campeonatos desc, tacas desc, id";
		Cursor cursor = sql_equipa.selectQuery(query);
		while(cursor.moveToNext()){
			addRow(this, table, new String[]{cursor.getString(0), Integer.toString(cursor.getInt(1)),
					Integer.toString(cursor.getInt(2))}, false, -1);
		}
		cursor.close();
	}
	
	/** Club names by team id, read from equipas. */
	static HashMap<Integer, String> lerNomesClubes(Context c){
		HashMap<Integer, String> clubs = new HashMap<Integer, String>();
		SqlHandler_equipa sql_equipa = new SqlHandler_equipa(c);
		Cursor cursor = sql_equipa.selectQuery("SELECT id, nome FROM equipas");
		while(cursor.moveToNext()){
			clubs.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		sql_equipa.close();
		return clubs;
	}
	
	/** Every manager in the treinadores table, in table order. */
	static ArrayList<Treinador> lerTreinadores(Context c){
		ArrayList<Treinador> treinadores = new ArrayList<Treinador>();
		SqlHandler_treinador sql_treinador = new SqlHandler_treinador(c);
		Cursor cursor = sql_treinador.selectQuery("SELECT * FROM treinadores");
		while(cursor.moveToNext()){
			treinadores.add(MySQLiteHelper_treinador.treinador(cursor));
		}
		cursor.close();
		sql_treinador.close();
		return treinadores;
	}
	
	/**
	 * One row of a statistics table: the first cell is the name, left-aligned; the numbers are
	 * right-aligned. The whole row is bold, or only column coluna (-1 for none).
	 */
	static void addRow(Activity a, TableLayout table, String[] cells, boolean bold, int coluna){
		TableRow row = new TableRow(a);
		for(int i = 0; i < cells.length; i++){
			TextView tv = new TextView(a);
			tv.setText(cells[i]);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(i == 0 ? Gravity.LEFT : Gravity.RIGHT);
			tv.setPadding(4, 4, 8, 4);
			if(bold || i == coluna){
				tv.setTypeface(null, Typeface.BOLD);
			}
			row.addView(tv);
		}
		table.addView(row);
	}

}
