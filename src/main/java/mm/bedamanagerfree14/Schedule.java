/*
 * Shows a schedule screen whose content depends on the integer extras "choice" and "id_player"
 * from the launching Intent. onCreate first loads every team's name and two colours into three
 * parallel lists. It then loads match results into resultados_fix: either the player's team
 * fixtures (choice 1) or one division's matches (choices 2 to 5). Finally it highlights the
 * matching tab button and attaches an adapter that reads the results and team lists together.
 * Tapping a tab starts a fresh Schedule with a new choice and the same id_player and finishes this
 * one, so every tab switch rebuilds all lists from the database.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/*Classe correspondente ao schedule*/
public class Schedule extends Activity implements View.OnClickListener{
	
	/**
	 * These three lists are parallel: index i of each holds the name, primary colour and secondary
	 * colour of the same team row, because fillArrayLists_equipas appends to all three in one
	 * loop.
	 */
	private 												ArrayList<String>				nome_clubes 			= new ArrayList<String>();
	private 												ArrayList<String>				cor_p_clubes 			= new ArrayList<String>();
	private 												ArrayList<String>				cor_s_clubes 			= new ArrayList<String>();
	/**
	 * Holds the results for the current tab only; exactly one fill method populates it in
	 * onCreate, chosen by choice.
	 */
	private													ArrayList<Resultados>			resultados_fix			= new ArrayList<Resultados>();

	/**
	 * 1 means the player's team fixtures, 2 to 5 mean divisions 1 to 4; any other value loads no
	 * results and sets no adapter, though the buttons are still wired.
	 */
	private 												int 							choice; 
	private													int								id_player;
	
	SqlHandler_equipa 										sql_equipa;
	SqlHandler_resultado 									sql_resultado;
	
	protected												Button							bt_fix;
	protected												Button							bt_div1;
	protected												Button							bt_div2;
	protected												Button							bt_div3;
	protected												Button							bt_div4;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shedule);
		
		Bundle extras 										= 	getIntent().getExtras();
		
		// The Intent must carry extras; a missing key reads as 0 through Bundle.getInt, which
		// matches no choice branch.
		choice 												= 	extras.getInt("choice");
		id_player 											= 	extras.getInt("id_player");
		
		//buscar as cores dos clubes 
		
		sql_equipa 											= 	new SqlHandler_equipa(this);
		// The team lists must be filled before sql_equipa is closed, since the method reads
		// through that handler.
		fillArrayLists_equipas();
		sql_equipa.close();
		
		
		//buscar os fixtures se for esta opcao
		
		if (choice == 1){
			sql_resultado 									= 	new SqlHandler_resultado(this);
			fillArrayLists_fixtures();
			sql_resultado.close();
		}
		
		if (choice == 2){
			sql_resultado 									= 	new SqlHandler_resultado(this);
			// The division queried is choice minus one, so choice 2 reads division 1 and choice 5
			// reads division 4.
			fillArrayLists_shedule(1);
			sql_resultado.close();
		}
		
		if (choice == 3){
			sql_resultado 									= 	new SqlHandler_resultado(this);
			fillArrayLists_shedule(2);
			sql_resultado.close();
		}
		
		if (choice == 4){
			sql_resultado 									= 	new SqlHandler_resultado(this);
			fillArrayLists_shedule(3);
			sql_resultado.close();
		}
		
		if (choice == 5){
			sql_resultado 									= 	new SqlHandler_resultado(this);
			fillArrayLists_shedule(4);
			sql_resultado.close();
		}
		
		// definir e buscar os botoes
		
		bt_fix 												= 	(Button)findViewById(R.id.bt_sch_team);
		bt_div1 											= 	(Button)findViewById(R.id.bt_sch_div1);
		bt_div2 											= 	(Button)findViewById(R.id.bt_sch_div2);
		bt_div3 											= 	(Button)findViewById(R.id.bt_sch_div3);
		bt_div4 											= 	(Button)findViewById(R.id.bt_sch_div4);

		bt_fix.setOnClickListener(this);
		bt_div1.setOnClickListener(this);
		bt_div2.setOnClickListener(this);
		bt_div3.setOnClickListener(this);
		bt_div4.setOnClickListener(this);
		
		// An orange background marks the selected tab and white marks the other four; each branch
		// sets all five so exactly one is orange.
		if (choice == 1){
			bt_fix.setBackgroundResource(R.drawable.chou_laranja);
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
			
			ListView 										lv1 							= 	(ListView) findViewById(R.id.ListViewsch);
			// Only the team view uses the fixtures adapter; all division views share the schedule
			// adapter.
			lv1.setAdapter(new MyCustomAdapter_fixtures(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		}else if (choice == 2){
			bt_fix.setBackgroundResource(R.drawable.chou_branco);
			bt_div1.setBackgroundResource(R.drawable.chou_laranja);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
			
			ListView 										lv1 							= 	(ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		} else if (choice == 3){
			bt_fix.setBackgroundResource(R.drawable.chou_branco);
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_laranja);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
			
			ListView 										lv1 							= 	(ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		} else if (choice == 4){
			bt_fix.setBackgroundResource(R.drawable.chou_branco);
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_laranja);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
			
			ListView 										lv1 							= 	(ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		} else if (choice == 5){
			bt_fix.setBackgroundResource(R.drawable.chou_branco);
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_laranja);
			
			ListView 										lv1 							= 	(ListView) findViewById(R.id.ListViewsch);
			lv1.setAdapter(new MyCustomAdapter_schedule(this, resultados_fix, nome_clubes, cor_p_clubes, cor_s_clubes));
		}
		
	}
	
	/**
	 * Rows are appended in whatever order the query returns them, since it has no ORDER BY, and
	 * that order defines the index of each team in the three lists.
	 */
	public void fillArrayLists_equipas(){
		
		// criar a query string
		
		String query = "SELECT nome, cor_principal, cor_secundaria FROM equipas"; 
				
		// guardar o resultado na variavel cursor 
		
		Cursor cursor = sql_equipa.selectQuery(query); 

		// percorrer a query para ir buscar os dados 
		
		while (cursor.moveToNext())
		{
		
			String name 			= 	cursor.getString(0);
            String primaryColor 	= 	cursor.getString(1);
            String secondaryColor 	= 	cursor.getString(2);
            
            nome_clubes.add(name);
            cor_p_clubes.add(primaryColor);
            cor_s_clubes.add(secondaryColor);
        }
		cursor.close();
		
	}
	
	/**
	 * id_player is matched against both the home and the away column, so each match of the team is
	 * listed whichever side it plays on.
	 */
	public void fillArrayLists_fixtures(){
		
		// criar a query string
		
		String query = "SELECT * FROM resultados WHERE id_casa = " + id_player + " OR id_fora = " + id_player; 
				
		// guardar o resultado na variavel cursor 
		
		Cursor cursor = sql_resultado.selectQuery(query); 

		// percorrer a query para ir buscar os dados 
		
		while (cursor.moveToNext())
		{
			boolean joga;
			
			// SELECT * is read by position, so columns 0 to 8 must stay in this order in the
			// resultados table.
			int id_casa 	= 	cursor.getInt(0);
            int id_fora 	= 	cursor.getInt(1);
            int joga_i 		= 	cursor.getInt(2);
            int semana 		= 	cursor.getInt(3);
            int temporada 	= 	cursor.getInt(4);
            int divisao 	= 	cursor.getInt(5);
            int golos_casa 	= 	cursor.getInt(6);
            int golos_fora 	= 	cursor.getInt(7);
            int assistencia 	= 	cursor.getInt(8);
            	
            // The played flag is stored as an integer: only 1 becomes true, and any other value,
            // such as 0, becomes false.
            if (joga_i == 1){
            	joga 		= 	true; 
            }
            else{
            	joga 		=	false;
            }
            
            // Constructor order differs from column order: column 4 (temporada) is passed third and
            // column 3 (semana) fifth. Any change to the table or to Resultados must keep this
            // mapping.
            Resultados res 	= 	new Resultados (id_casa, id_fora, temporada, divisao, semana, golos_casa, golos_fora, assistencia, joga) ;
            
            resultados_fix.add(res);
            
        }
		cursor.close();
		
	}
	
/**
 * Loads every stored match of one division, with no season or week filter, into resultados_fix.
 */
public void fillArrayLists_shedule(int div){
		
		// criar a query string
		
		String query = "SELECT * FROM resultados WHERE divisao = " + div; 
				
		// guardar o resultado na variavel cursor 
		
		Cursor cursor = sql_resultado.selectQuery(query); 

		// percorrer a query para ir buscar os dados 
		
		while (cursor.moveToNext())
		{
			boolean joga;
			
			int id_casa 	= 	cursor.getInt(0);
            int id_fora 	= 	cursor.getInt(1);
            int joga_i 		= 	cursor.getInt(2);
            int semana 		= 	cursor.getInt(3);
            int temporada 	= 	cursor.getInt(4);
            int divisao 	= 	cursor.getInt(5);
            int golos_casa 	= 	cursor.getInt(6);
            int golos_fora 	= 	cursor.getInt(7);
            int assistencia 	= 	cursor.getInt(8);
            	
            if (joga_i == 1){
            	joga 		= 	true; 
            }
            else{
            	joga 		=	false;
            }
            
            // Uses the same column-to-constructor mapping as fillArrayLists_fixtures, with
            // temporada passed third and semana fifth.
            Resultados res 	= 	new Resultados (id_casa, id_fora, temporada, divisao, semana, golos_casa, golos_fora, assistencia, joga) ;
            
            resultados_fix.add(res);
            
        }
		cursor.close();
		
	}

	/**
	 * Each tab relaunches this activity instead of swapping the adapter in place. For example,
	 * tapping bt_div3 sends choice 4, which the new instance maps to division 3.
	 */
	public void onClick(View v) {
		
		if (v == bt_fix){
			Intent i = new Intent(this, Schedule.class);
			i.putExtra("choice", 1);
			// id_player is passed on every tab so that a later tap on the team tab in the new
			// instance can still query that team's fixtures.
			i.putExtra("id_player", id_player);
			
			// Empties this instance's lists before it finishes; the new instance builds its own
			// lists in its onCreate.
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			
			startActivity(i);
			// Finishing here keeps only one Schedule on the back stack no matter how many tabs are
			// tapped.
			this.finish();
		}
		
		if (v == bt_div1){
			Intent i = new Intent(this, Schedule.class);
			i.putExtra("choice", 2);
			i.putExtra("id_player", id_player);
			
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			
			startActivity(i);
			this.finish();
		}
		
		if (v == bt_div2){
			Intent i = new Intent(this, Schedule.class);
			i.putExtra("choice", 3);
			i.putExtra("id_player", id_player);
			
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			
			startActivity(i);
			this.finish();
		}
		
		if (v == bt_div3){
			Intent i = new Intent(this, Schedule.class);
			i.putExtra("id_player", id_player);
			i.putExtra("choice", 4);
			
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			
			startActivity(i);
			this.finish();
		}
		
		if (v == bt_div4){
			Intent i = new Intent(this, Schedule.class);
			i.putExtra("id_player", id_player);
			i.putExtra("choice", 5);
			
			nome_clubes.clear();
			cor_p_clubes.clear();
			cor_s_clubes.clear();
			resultados_fix.clear();
			
			startActivity(i);
			this.finish();
		}
	}

}
