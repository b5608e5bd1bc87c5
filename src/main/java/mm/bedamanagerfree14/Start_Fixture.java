/*
 * Shows the pre-match screen for the player's team in the current week. onCreate reads the week
 * and the player's team id from the info table. It then finds this week's fixture involving that
 * team in resultados and loads both teams from equipas into Equipa objects, whose names, colours
 * and league positions fill the views. The fields semana, id_eq_player, id_casa, id_fora and div
 * carry results from one query to the next, so the query methods must run in the order onCreate
 * calls them. From week 12 on it also shows the score of the earlier meeting with home and away
 * swapped, and the continue button moves on to Loading_estrutura.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Registers itself as the continue button's listener, so onClick has to compare the clicked view
 * against bt_cont.
 */
public class Start_Fixture extends Activity implements View.OnClickListener{
	


	/**
	 * casa and fora show the team names, casa_pos and fora_pos the league positions, and sem the
	 * week; eq1, eq2, r1 and r2 are filled only from week 12 on, for the earlier meeting.
	 */
	protected TextView casa,fora, sem, sem_ant, casa_pos, fora_pos, eq1,eq2,r1,r2;
	protected Button  bt_cont;
	/**
	 * Filled as side effects: semana and id_eq_player by fillInfo, id_casa and id_fora by
	 * jogo_campeonato, the previous goals by jogo_campeonato_anterior, and div from the home team
	 * in onCreate; each keeps its default 0 if its query returns no row.
	 */
	private int semana, id_eq_player, id_casa, id_fora, golos_casa_ant, golos_fora_ant, div;
	private Equipa eq_casa, eq_fora;

		
	@Override

	public void onCreate(Bundle savedInstanceState)

	{

	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.fixture_apresentation);
	    
	    // The info handler is needed only by fillInfo, so it is closed right after; the resultado
	    // and equipa handlers stay open because later steps and onClick use them.
	    sql_info= new SqlHandler_info(this);
	    fillInfo();
	    
	    // Close Db info
	    sql_info.close();
	    
	    // Sql handler resultado
	 	sql_resultado = new SqlHandler_resultado(this);
	    
	 	// Must follow fillInfo, since the fixture query is built from semana and id_eq_player.
	 	jogo_campeonato();
	    
	 	sql_equipa = new SqlHandler_equipa(this);
	    // Must follow jogo_campeonato, since it looks teams up by id_casa and id_fora; everything
	    // below reads eq_casa and eq_fora.
	    fillEquipa();
	    
	    casa = (TextView) findViewById(R.id.fix_ap_home);
	    fora = (TextView) findViewById(R.id.fix_ap_away);
	    casa_pos = (TextView) findViewById(R.id.fix_ap_home_pos);
	    fora_pos = (TextView) findViewById(R.id.fix_ap_away_pos);
	    bt_cont = (Button) findViewById(R.id.bt_fix_ap_continue);
	    sem = (TextView) findViewById(R.id.fix_ap_week);
	    sem_ant = (TextView) findViewById(R.id.fix_ap_anterior);
	    
	    eq1 = (TextView) findViewById(R.id.fix_ap_casa1);
	    eq2 = (TextView) findViewById(R.id.fix_ap_fora1);
	    r1 = (TextView) findViewById(R.id.fix_ap_casa_result1);
	    r2 = (TextView) findViewById(R.id.fix_ap_fora_result1);
	    
	    //Get division
	    div = eq_casa.getDivisao();
	    
	    bt_cont.setOnClickListener(this);
	    
	    // Picks the English ordinal suffix from the position, e.g. 1 gives "1st place" and 7 gives
	    // "7th place"; a position of 0 or less sets no text and leaves the layout's own.
	    if (eq_casa.getLugar()==1) { 
		    casa_pos.setText(eq_casa.getLugar()+"st place");
	    }
	    if (eq_casa.getLugar()==2) { 
		    casa_pos.setText(eq_casa.getLugar()+"nd place");
	    }
	    if (eq_casa.getLugar()==3) { 
		    casa_pos.setText(eq_casa.getLugar()+"rd place");
	    }
	    if (eq_casa.getLugar()>3) { 
		    casa_pos.setText(eq_casa.getLugar()+"th place");
	    }
	   
	    // Same suffix rule for the away side.
	    if (eq_fora.getLugar()==1) { 
		    fora_pos.setText(eq_fora.getLugar()+"st place");
	    }
	    if (eq_fora.getLugar()==2) { 
		    fora_pos.setText(eq_fora.getLugar()+"nd place");
	    }
	    if (eq_fora.getLugar()==3) { 
		    fora_pos.setText(eq_fora.getLugar()+"rd place");
	    }
	    if (eq_fora.getLugar()>3) { 
		    fora_pos.setText(eq_fora.getLugar()+"th place");
	    }
	    
	    sem.setText("WEEK "+ semana);     

	    
	    //Chourico
	    if (eq_casa.getId()==14 || eq_casa.getId()==30){
	    	casa.setBackgroundResource(R.drawable.chourico_darkred);
	    }   
	    // Together with the check above, these lists give each team id from 1 to 48 exactly one
	    // drawable, with no id in two lists, so at most one background is set; an id outside them
	    // keeps the layout's background.
	    if (eq_casa.getId()==3 || eq_casa.getId()==15||eq_casa.getId()==17||eq_casa.getId()==29||eq_casa.getId()==31||eq_casa.getId()==32||eq_casa.getId()==36||eq_casa.getId()==37||eq_casa.getId()==39||eq_casa.getId()==40||eq_casa.getId()==42||eq_casa.getId()==46||eq_casa.getId()==48){
	    	casa.setBackgroundResource(R.drawable.chou_branco);
	    } 
	    
	    if (eq_casa.getId()==2 ||eq_casa.getId()==7 || eq_casa.getId()==10 ||eq_casa.getId()==13||eq_casa.getId()==12||eq_casa.getId()==18||eq_casa.getId()==19||eq_casa.getId()==25||eq_casa.getId()==28||eq_casa.getId()==41){
	    	casa.setBackgroundResource(R.drawable.chou_vermelho);
	    }
	    
	    if (eq_casa.getId()==8){
	    	casa.setBackgroundResource(R.drawable.chou_amarelo);
	    } 
	    
	    if (eq_casa.getId()==5 || eq_casa.getId()==20||eq_casa.getId()==24|| eq_casa.getId()==16){
	    	casa.setBackgroundResource(R.drawable.chou_azul_claro);
	    } 
	    
	    if (eq_casa.getId()==6 || eq_casa.getId()==9||eq_casa.getId()==22 || eq_casa.getId()==26||eq_casa.getId()==35|| eq_casa.getId()==38|| eq_casa.getId()==47){
	    	casa.setBackgroundResource(R.drawable.chou_azul_porto);
	    }   
	    
	    if (eq_casa.getId()==1 || eq_casa.getId()==11||eq_casa.getId()==33){
	    	casa.setBackgroundResource(R.drawable.chou_barcelona);
	    }   
	    
	    if (eq_casa.getId()==27){
	    	casa.setBackgroundResource(R.drawable.chou_laranja);
	    }      
	    
	    if (eq_casa.getId()==21 || eq_casa.getId()==44){
	    	casa.setBackgroundResource(R.drawable.chou_roxo);
	    }      
	    
	    if (eq_casa.getId()==4 || eq_casa.getId()==23 || eq_casa.getId()==43){
	    	casa.setBackgroundResource(R.drawable.choupreto);
	    }      
	    
	    if (eq_casa.getId()==34 || eq_casa.getId()==45){
	    	casa.setBackgroundResource(R.drawable.chou_verde);
	    }      
	    
	    
	    //CHourico
	    if (eq_fora.getId()==14 || eq_fora.getId()==30){
	    	fora.setBackgroundResource(R.drawable.chourico_darkred);
	    }   
	    // The away name gets the same id-to-drawable mapping as the home name; only the order of
	    // the checks differs, which changes nothing because the lists do not overlap.
	    if (eq_fora.getId()==3 || eq_fora.getId()==15||eq_fora.getId()==17||eq_fora.getId()==29||eq_fora.getId()==31||eq_fora.getId()==32||eq_fora.getId()==36||eq_fora.getId()==37||eq_fora.getId()==39||eq_fora.getId()==40||eq_fora.getId()==42||eq_fora.getId()==46||eq_fora.getId()==48){
	    	fora.setBackgroundResource(R.drawable.chou_branco);
	    } 
	    
	    if (eq_fora.getId()==2 ||eq_fora.getId()==7 || eq_fora.getId()==10 ||eq_fora.getId()==13||eq_fora.getId()==12||eq_fora.getId()==18||eq_fora.getId()==19||eq_fora.getId()==25||eq_fora.getId()==28||eq_fora.getId()==41){
	    	fora.setBackgroundResource(R.drawable.chou_vermelho);
	    }
	    
	    if (eq_fora.getId()==8){
	    	fora.setBackgroundResource(R.drawable.chou_amarelo);
	    } 
	    	    
	    if (eq_fora.getId()==5 || eq_fora.getId()==20||eq_fora.getId()==24|| eq_fora.getId()==16){
	    	fora.setBackgroundResource(R.drawable.chou_azul_claro);
	    } 
	    
	    if (eq_fora.getId()==6 || eq_fora.getId()==9||eq_fora.getId()==22 || eq_fora.getId()==26||eq_fora.getId()==35|| eq_fora.getId()==38|| eq_fora.getId()==47){
	    	fora.setBackgroundResource(R.drawable.chou_azul_porto);
	    }   
	    
	    if (eq_fora.getId()==1 || eq_fora.getId()==11||eq_fora.getId()==33){
	    	fora.setBackgroundResource(R.drawable.chou_barcelona);
	    }   
	    if (eq_fora.getId()==27){
	    	fora.setBackgroundResource(R.drawable.chou_laranja);
	    }      
	    
	    if (eq_fora.getId()==34 || eq_fora.getId()==45){
	    	fora.setBackgroundResource(R.drawable.chou_verde);
	    }      
	    
	    if (eq_fora.getId()==4 || eq_fora.getId()==23 ||eq_fora.getId()==43){
	    	fora.setBackgroundResource(R.drawable.choupreto);
	    }   
	    
	    if (eq_fora.getId()==21 || eq_fora.getId()==44){
	    	fora.setBackgroundResource(R.drawable.chou_roxo);
	    }      
	    
	    
	    casa.setText(eq_casa.getNome());
	    // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
	    // stored colours must be in a form it accepts, such as #RRGGBB.
	    casa.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
	    
	    fora.setText(eq_fora.getNome());
	    fora.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));
	    
	    // The earlier meeting is looked up only after week 11, and the label assumes it was played
	    // 11 weeks before, e.g. week 15 shows "Last Match (Week 4)".
	    if (semana>11){
	    	// Needs div, which was set from the home team above, and both team ids.
	    	jogo_campeonato_anterior();
	    	sem_ant.setText("Last Match (Week "+ (semana-11)+")");
		    sem_ant.setBackgroundResource(R.drawable.fundo_branco);
		    
	    	// In the earlier meeting the current away team was at home, so it goes in the home
	    	// column eq1 with golos_casa_ant in r1, and the current home team goes in eq2 with
	    	// golos_fora_ant in r2.
	    	eq2.setText(eq_casa.getNome());
		    eq2.setBackgroundColor(Color.parseColor(eq_casa.getCorPrincipal()));
		    eq2.setTextColor(Color.parseColor(eq_casa.getCorSecundaria()));
		    
		    eq1.setText(eq_fora.getNome());
		    eq1.setBackgroundColor(Color.parseColor(eq_fora.getCorPrincipal()));
		    eq1.setTextColor(Color.parseColor(eq_fora.getCorSecundaria()));
		    
		    r1.setText(Integer.toString(golos_casa_ant));
		    r1.setBackgroundResource(R.drawable.fundo_branco);
		    
		    r2.setText(Integer.toString(golos_fora_ant));
		    r2.setBackgroundResource(R.drawable.fundo_branco);
	    	
	    }   
	    
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Swallows the back key by reporting it as handled, so the screen can only be left through
	    // the continue button.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    return true;
	    } 
	    
	        return super.onKeyDown(keyCode, event);

	}
	
	/**
	 * The handlers left open by onCreate are closed when the screen goes without its button,
	 * as on a rotation; closing them twice is harmless.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sql_resultado.close();
		sql_equipa.close();
	}

	@Override
	public void onClick(View v) {		
		// Only bt_cont is registered here, and the check keeps any other view from starting the
		// move.
		if (v ==bt_cont){
		Intent intent = new Intent(this,Loading_estrutura.class);
		

		// The handlers are closed before leaving; finish() then leads to onDestroy, which closes
		// them again.
		sql_resultado.close();
		sql_equipa.close();
		intent.putExtra("taca", false);
		
			
	
		startActivity(intent); finish();
		}

		}
	
	
	
	///////SQL INFO CLASS
	SqlHandler_info sql_info;
	
	
	
	/**
	 * Keeps column 0 as the week and column 2 as the player's team id; with several rows the last
	 * one wins, and with none both stay 0.
	 */
	public void fillInfo() {
		final String SELECT_ALL = "SELECT * FROM "+ "info";
        
        Cursor cur = null;
		
		
        cur =sql_info.selectQuery(SELECT_ALL);
           
        while(cur.moveToNext()) {
        	
        	semana = cur.getInt(0);
        	id_eq_player = cur.getInt(2);
        }
        
        
		
        //close cursor
        cur.close();
	

	}
	
	
	//SqlClass RESULTADOS
	
		SqlHandler_resultado sql_resultado;
		
		
		
		/**
		 * Finds this week's match where the player's team plays at home or away and stores its
		 * home and away ids; the SQL is built by concatenating the int fields, and with several
		 * matching rows the last one is kept.
		 */
		public void jogo_campeonato() {
			final String SELECT_ALL = "SELECT id_casa, id_fora FROM "+ "resultados" + " WHERE semana = " +" " + semana + " and (id_casa = " + id_eq_player + " or id_fora = "+ id_eq_player + ")";
	        
	        Cursor cur = null;
			
			
	        cur =sql_resultado.selectQuery(SELECT_ALL);
	           
	        while(cur.moveToNext()) {
	        	
	        	id_casa = cur.getInt(0);
	        	id_fora = cur.getInt(1);
	        	
	        }
	        
	        
			
	        //close cursor
	        cur.close();
		

		}
		
		
		
	
		//SqlClass EQUIPAS
			
			SqlHandler_equipa sql_equipa;

				/**
				 * Runs one query per side against equipas and turns the row into an Equipa,
				 * passing columns 0 to 28 to the constructor in that order. Columns 16 and 27 are
				 * flags stored as integers, and only 1 counts as true. Column 31 is read
				 * separately as the league position through setLugar, and columns 29 and 30 are
				 * not read. If an id matches no row, the matching field is not assigned.
				 */
				public void fillEquipa() {
								
					////Busca as info da tabela Equipa para constriuir os objectos
					final String SELECT_ALL = "SELECT * FROM "+ "equipas" + " WHERE id = " + id_casa;					 
			        
			        Cursor cur = null;
					
					
					cur =sql_equipa.selectQuery(SELECT_ALL);
					
					// instance the home team
					while(cur.moveToNext()) {
						
						int 	id = cur.getInt(0);
						String 	nome = cur.getString(1);
						String 	cor_principal = cur.getString(2);
						String 	cor_secundaria = cur.getString(3);
						int 	divisao = cur.getInt(4);
						int 	caixa = cur.getInt(5);
						int 	pontos = cur.getInt(6);
						int 	golos_m = cur.getInt(7);
						int 	golos_s = cur.getInt(8);
						int 	vitorias = cur.getInt(9);
						int 	empates = cur.getInt(10);
						int 	derrotas = cur.getInt(11);
						int 	bilheteira_weak = cur.getInt(12);
						int 	bilheteira_year = cur.getInt(13);
						int 	direitos_tv_weak = cur.getInt(14);
						int 	direitos_tv_year = cur.getInt(15);
						boolean	taca = false;
						// A stored 2 here gives taca false, the same as 0.
						if (cur.getInt(16)==1){
							taca=true;
						}
						int 	merchadising_weak = cur.getInt(17);
						int 	merchadising_year = cur.getInt(18);
						int 	salarios_weak = cur.getInt(19);
						int 	salarios_year = cur.getInt(20);
						int 	rank = cur.getInt(21);
						int 	tacas = cur.getInt(22);
						int 	campeonatos = cur.getInt(23);
						int 	direitos_tv = cur.getInt(24);
						int 	adeptos = cur.getInt(25);
						int 	promocoes = cur.getInt(26);
						boolean 	cpu;
						if (cur.getInt(27)==1){
							cpu=true;
						}
						else{
							cpu=false;
						}

						int 	descidas = cur.getInt(28);
						
					    eq_casa = new Equipa(
					    		id,
						 		nome,
						 		cor_principal,
						 		cor_secundaria,
						 		divisao,
						 		caixa,
						 		pontos,
						 		golos_m,
						 		golos_s,
						 		vitorias,
						 		empates,
						 		derrotas,
						 		bilheteira_weak,
						 		bilheteira_year,
						 		direitos_tv_weak,
						 		direitos_tv_year,
						 		taca,
						 		merchadising_weak,
						 		merchadising_year,
						 		salarios_weak,
						 		salarios_year,
						 		rank,
						 		tacas,
						 		campeonatos,
						 		direitos_tv, 
						 		adeptos,
						 		promocoes,
						 		cpu,

						 		descidas
						 		
						 		);
					    
					    // The position is not a constructor argument, so it is set after the
					    // object is built.
					    eq_casa.setLugar(cur.getInt(31));

					}
					
					//close cursor
			        cur.close();
			        
			        // Second pass for the away team, using the same column layout on a new cursor
			        // from the same handler.
			        final String SELECT_ALL2 = "SELECT * FROM "+ "equipas" + " WHERE id = " + id_fora;					 
			        
			        Cursor cur2 = null;
					
					
					cur2 =sql_equipa.selectQuery(SELECT_ALL2);
					
					// instance the away team
					while(cur2.moveToNext()) {
						
						int 	id = cur2.getInt(0);
						String 	nome = cur2.getString(1);
						String 	cor_principal = cur2.getString(2);
						String 	cor_secundaria = cur2.getString(3);
						int 	divisao = cur2.getInt(4);
						int 	caixa = cur2.getInt(5);
						int 	pontos = cur2.getInt(6);
						int 	golos_m = cur2.getInt(7);
						int 	golos_s = cur2.getInt(8);
						int 	vitorias = cur2.getInt(9);
						int 	empates = cur2.getInt(10);
						int 	derrotas = cur2.getInt(11);
						int 	bilheteira_weak = cur2.getInt(12);
						int 	bilheteira_year = cur2.getInt(13);
						int 	direitos_tv_weak = cur2.getInt(14);
						int 	direitos_tv_year = cur2.getInt(15);
						boolean	taca = false;
						if (cur2.getInt(16)==1){
							taca=true;
						}
						int 	merchadising_weak = cur2.getInt(17);
						int 	merchadising_year = cur2.getInt(18);
						int 	salarios_weak = cur2.getInt(19);
						int 	salarios_year = cur2.getInt(20);
						int 	rank = cur2.getInt(21);
						int 	tacas = cur2.getInt(22);
						int 	campeonatos = cur2.getInt(23);
						int 	direitos_tv = cur2.getInt(24);
						int 	adeptos = cur2.getInt(25);
						int 	promocoes = cur2.getInt(26);
						boolean 	cpu;
						if (cur2.getInt(27)==1){
							cpu=true;
						}
						else{
							cpu=false;
						}

						int 	descidas = cur2.getInt(28);
						
					    eq_fora = new Equipa(
					    		id,
						 		nome,
						 		cor_principal,
						 		cor_secundaria,
						 		divisao,
						 		caixa,
						 		pontos,
						 		golos_m,
						 		golos_s,
						 		vitorias,
						 		empates,
						 		derrotas,
						 		bilheteira_weak,
						 		bilheteira_year,
						 		direitos_tv_weak,
						 		direitos_tv_year,
						 		taca,
						 		merchadising_weak,
						 		merchadising_year,
						 		salarios_weak,
						 		salarios_year,
						 		rank,
						 		tacas,
						 		campeonatos,
						 		direitos_tv, 
						 		adeptos,
						 		promocoes,
						 		cpu,

						 		descidas
						 		
						 		);
					    
					    eq_fora.setLugar(cur2.getInt(31));

					}
					
					//close cursor
			        cur2.close();
			        
			        
			        
			}	
	
			// Result of the reverse fixture from the first half of the season
			public void jogo_campeonato_anterior() {
				// Looks for the first-half meeting (semana at most 11) in the same division with
				// home and away swapped: if this week the player's team 3 is at home to team 9, it
				// matches the row where 9 was at home to 3. The last matching row's goals are
				// kept, and with no match both stay 0.
				final String SELECT_ALL = "SELECT golos_casa, golos_fora FROM "+ "resultados" + " WHERE semana <=" + 11 + " and divisao = "+ div + " and (id_casa = " + id_fora + " and id_fora = "+ id_casa + ")";
				
		        
		        Cursor cur = null;
				
				
		        cur =sql_resultado.selectQuery(SELECT_ALL);
		           
		        while(cur.moveToNext()) {
		        	
		        	golos_casa_ant = cur.getInt(0);
		        	golos_fora_ant = cur.getInt(1);
		        	
		        }
		        
		        
				
		        //close cursor
		        cur.close();
			

			}
			
}
