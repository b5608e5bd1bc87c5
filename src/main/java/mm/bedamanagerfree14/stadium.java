/*
 * Shows and upgrades the stadium of the team whose id arrives as the "id_player" extra. onCreate
 * loads one Estadio row and one Equipa row through the two SQL handlers, then fills the labels,
 * the ticket price and the name banner from them. onClick checks the upgrade conditions, writes
 * the new values straight to the database, and restarts this same activity so that every label is
 * rebuilt from the stored rows. The estadio and equipa fields are cached snapshots, and every
 * update query computes its values from them.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.NumberFormat;

public class stadium extends Activity implements View.OnClickListener  {
	
	protected TextView cash,cap,confort,avg,cost,cost2,main,price,seats;
	protected Button conf,conf2,help;
	protected CheckBox ckb,ckb2;
	protected TextView tv;
	SqlHandler_estadio sql_estadio;
	SqlHandler_equipa sql_equipa;
	
	/**
	 * Row id used by both tables: the stadium row and the team row share this id in every query
	 * here.
	 */
	private int id_player;
	
	/**
	 * Filled only inside the cursor loops of fillEstadio and fillEquipa; if no row matches, they
	 * stay null.
	 */
	private Estadio estadio;
	private Equipa equipa;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium);
		// The caller must put an int extra "id_player"; a missing extras bundle makes getExtras
		// return null.
		Bundle bundle = this.getIntent().getExtras();
		id_player = bundle.getInt("id_player");
		// Each handler is created before its fill method runs, because the fill methods query
		// through it.
		sql_estadio = new SqlHandler_estadio(this);
		fillEstadio();
		sql_equipa =new SqlHandler_equipa(this);
		fillEquipa();
		
		tv = (TextView) findViewById(R.id.statium_tv_chourico);
		cap = (TextView) findViewById(R.id.statium_lotacao_num);
		avg = (TextView) findViewById(R.id.statium_media_num);
		main = (TextView) findViewById(R.id.statium_manut_num);
		price = (TextView) findViewById(R.id.statium_ticket_num);
		cost = (TextView) findViewById (R.id.statium_cost_num);
		cash = (TextView) findViewById (R.id.statium_cash_num);
		seats = (TextView) findViewById (R.id.statium_label_seats_num);
		ckb = (CheckBox) findViewById (R.id.stadium_checkbox);
		conf = (Button) findViewById (R.id.bt_stadium_confirm);
		ckb2 = (CheckBox) findViewById (R.id.stadium_checkbox2);
		conf2 = (Button) findViewById (R.id.bt_stadium_confirm2);
		cost2 = (TextView) findViewById (R.id.statium_cost_num2);
		confort = (TextView) findViewById (R.id.statium_conf);
		help = (Button) findViewById (R.id.bt_stadium_help);
		// Integer formatting with the device locale's grouping separators, so 12500 may show as
		// "12,500".
		NumberFormat formatter = NumberFormat.getIntegerInstance();
		
		cap.setText(formatter.format(estadio.getLotacao()));
		avg.setText(formatter.format(estadio.getMedia_espectadores_epoca()));
		main.setText(formatter.format(estadio.getManutencao()));
		conf.setOnClickListener(this);
		conf2.setOnClickListener(this);
		help.setOnClickListener(this);
		// Level 10 is the top stadium level, matching the check in onClick and the "Maximum" label
		// below.
		if(estadio.getNivel()<10){
		seats.setText("+" + formatter.format(estadio.getAumento_assentos()));
		cost.setText(formatter.format(estadio.getAumento_euros()));
		cash.setText(formatter.format(equipa.getEurosCaixa()));
		}else{
			seats.setText("Fully upgrated");
			cost.setText("Fully upgrated");
			cash.setText(formatter.format(equipa.getEurosCaixa()));
		}
		if(estadio.getConforto()<5){
		cost2.setText(formatter.format(estadio.getCusto_upg_conforto()));
		}else{
			cost2.setText("Fully upgrated");
		}
		// The ticket price depends on the division and the comfort level. Division 4 starts at 21,
		// division 3 at 31, division 2 at 51, and every other division at 76. Comfort 2, 3 and 4
		// add 2, 4 and 5 to that base, and any other comfort value adds 8. For example, division 3
		// with comfort 4 gives 36. The price is only shown and is never stored.
		if (equipa.getDivisao()==4){
			
		// The comfort value is reused as the price variable. A comfort of 5, or any value outside
		// 1 to 4, falls to the last else.
		int pric = estadio.getConforto();
		if(pric==1){
			pric = 21;
		}else{
		if(pric==2){
			pric = 23;
		}else{
			if(pric==3){
			pric = 25;
			}else{
				if (pric==4){
					pric = 26;
				}else pric = 29;
			}
		}
		}
		price.setText(formatter.format(pric));
		}else{
			if(equipa.getDivisao()==3){
				
					int pric = estadio.getConforto();
					if(pric==1){
						pric = 31;
					}else{
					if(pric==2){
						pric = 33;
					}else{
						if(pric==3){
						pric = 35;
						}else{
							if (pric==4){
								pric = 36;
							}else pric = 39;
						}
					}
					}
					price.setText(formatter.format(pric));
					}else{
						
						if(equipa.getDivisao()==2){
							
								int pric = estadio.getConforto();
								if(pric==1){
									pric = 51;
								}else{
								if(pric==2){
									pric = 53;
								}else{
									if(pric==3){
									pric = 55;
									}else{
										if (pric==4){
											pric = 56;
										}else pric = 59;
									}
								}
								}
								price.setText(formatter.format(pric));
								} else{
									
									
										int pric = estadio.getConforto();
										if(pric==1){
											pric = 76;
										}else{
										if(pric==2){
											pric = 78;
										}else{
											if(pric==3){
											pric = 80;
											}else{
												if (pric==4){
													pric = 81;
												}else pric = 84;
											}
										}
										}
										price.setText(formatter.format(pric));
										
								}
							
						
					}
		}
		
		if(estadio.getNivel()<10){
		conf.setText("Upgrade");
		}else{
			conf.setText("Maximum");
		}
		// For integers this is the same test as getConforto() < 5 used for cost2 and in onClick.
		if(estadio.getConforto()<=4){
		conf2.setText("Upgrade");
		}else{
			conf2.setText("Maximum");
		}
		confort.setText(formatter.format(estadio.getConforto()) + " out of 5 Stars");
		
		// These blocks are separate ifs, but their id lists have no overlap and together cover 1
		// to 48. Each id in that range picks one banner drawable; any other id leaves tv as the
		// layout defines it. Color.parseColor throws IllegalArgumentException if the secondary
		// colour string is not a valid colour.
		if(id_player==14 || id_player == 30 ){
			tv.setBackgroundResource(R.drawable.chourico_darkred);
			tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
			tv.setText(estadio.getNome());
		}
		if (id_player == 3||id_player == 15||id_player == 17||id_player == 29||
				id_player == 31||id_player == 32||id_player == 36||
				 id_player == 37||id_player == 39||id_player == 40||id_player == 42||id_player == 46||id_player == 48){
    		
    		tv.setBackgroundResource(R.drawable.chou_branco);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 2||
    			id_player == 7||id_player == 10||id_player == 13||
    			id_player == 12||id_player == 18||
    			id_player == 19||id_player == 25||id_player == 28||id_player == 41){
    		
    		tv.setBackgroundResource(R.drawable.chou_vermelho);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if (id_player == 8){
    		
    		tv.setBackgroundResource(R.drawable.chou_amarelo);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if (id_player == 5 ||
    			id_player == 20||
    			id_player == 24||
    			id_player == 16){
    		
    		tv.setBackgroundResource(R.drawable.chou_azul_claro);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 6 ||
    			id_player == 9||
    			id_player == 22||
    			id_player == 26||
    			id_player == 35||id_player == 38||id_player == 47){
    		
    		tv.setBackgroundResource(R.drawable.chou_azul_porto);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 1||
    			id_player == 11||
    			id_player == 33){
    		
    		tv.setBackgroundResource(R.drawable.chou_barcelona);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 27){
    		
    		tv.setBackgroundResource(R.drawable.chou_laranja);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 4||
    			id_player == 23||
    			id_player == 43){
    		
    		tv.setBackgroundResource(R.drawable.choupreto);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 21||
    			id_player == 44){
    		
    		tv.setBackgroundResource(R.drawable.chou_roxo);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
    	if(id_player == 34||
    			id_player == 45){
    		
    		tv.setBackgroundResource(R.drawable.chou_verde);
    		tv.setTextColor(Color.parseColor(equipa.getCorSecundaria()));
    		tv.setText(estadio.getNome());
    	}
		}
	
	/**
	 * Handles the two upgrade buttons and the help button; the upgrade branches show an alert
	 * dialog whenever the upgrade is refused.
	 */
	public void onClick(View v) {
		if(v==conf){
			// The cash must be strictly greater than the cost. With cash 1000 and cost 1000 this
			// fails, the next test also fails, and the "not enough money" dialog appears.
			if(estadio.getNivel()<10 && ckb.isChecked()==true && equipa.getEurosCaixa()>estadio.getAumento_euros()){
				
				// The handlers are closed and the snapshots dropped only after upgradeNivel has
				// written its queries. A fresh stadium activity with the same id then reloads the
				// changed rows, and finish removes this instance from the back stack.
				upgradeNivel();
				sql_equipa.close();
				sql_estadio.close();
				estadio = null;
				equipa = null;
				
				Intent i = new Intent(this, stadium.class);
				i.putExtra("id_player", id_player);
				startActivity(i);
				finish();				
				
			}else{
				// Reached with enough money but the confirmation checkbox unticked, so the user is
				// asked to tick it.
				if(estadio.getNivel()<10 && ckb.isChecked()==false && equipa.getEurosCaixa()>estadio.getAumento_euros()){
		    	showPopUp2();
				}else{
					// Any other refusal below level 10 is put down to money. That includes an
					// unticked box when cash is too low.
					if(estadio.getNivel()==10){
						showPopUp1();
					}
					else{
						showPopUp3();
					}
				}
			}
		}
		// Same decision order as the level upgrade, but for comfort, with 5 as the cap and
		// getCusto_upg_conforto as the price.
		if(v==conf2){
			if(estadio.getConforto()<5 && ckb2.isChecked()==true && equipa.getEurosCaixa()>estadio.getCusto_upg_conforto()){
				
				upgradeComfort();
				sql_equipa.close();
				sql_estadio.close();
				estadio = null;
				equipa = null;
				
				Intent i = new Intent(this, stadium.class);
				i.putExtra("id_player", id_player);
				startActivity(i);
				finish();
				
				
			}else{
				if(estadio.getConforto()<5 && ckb2.isChecked()==false && equipa.getEurosCaixa()>estadio.getCusto_upg_conforto()){
					showPopUp2();
				}
				else{
				if(estadio.getConforto()==5){
					showPopUp1();
				}
				else{
					showPopUp3();
				}
			}
			}
	}
		// Opens a focusable popup that explains how each comfort level raises the ticket price.
		if (v==help){
			
			final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	        // This separate inflation is only the anchor view passed to showAtLocation; the popup
	        // displays its own inflated copy of the layout.
	        final View containerView = inflater.inflate(R.layout.popup_help, null);
	        final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_help, null, false),
	                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
	        popupWindow.showAtLocation(containerView, Gravity.CENTER, 0, 0);
	        popupWindow.setFocusable(true);
	        TextView helper = (TextView) popupWindow.getContentView().findViewById(R.id.Tv2);
	        Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
	        // The increments listed match the price table in onCreate: 21, 23, 25, 26 and 29 in
	        // division 4 are steps of +2, +2, +1 and +3.
	        helper.setText("* upgrade to lvl 2 comfort: + 2 ticket price\n* " +
	        		"upgrade to lvl 3 comfort: + 2 ticket price\n* " +
	        		"upgrade to lvl 4 comfort: + 1 ticket price\n* " +
	        		"upgrade to lvl 5 comfort: + 3 ticket price\n\n" +
	        		"The comfort don't add any cost to maintenance, more seats do\n ");
	        
	        // The skip button is the way this popup closes itself.
	        bt_skip.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							popupWindow.dismiss();
						}
					});
					              
		}
		
	}
	
	/**
	 * Shown when an upgrade is refused for lack of cash; the Close button only dismisses the
	 * dialog.
	 */
	private void showPopUp3(){
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("You don't have the enough money to upgrade");
        helpBuilder.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                            int which) {
                        
                    }
                });


        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
	}
	/**
	 * Shown when the stadium level is 10 or the comfort level is 5.
	 */
	private void showPopUp1(){
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("Not possible to upgrade more");
        helpBuilder.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                            int which) {
                        
                    }
                });


        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
	}

	/**
	 * Shown when the player can afford the upgrade but has not ticked the matching checkbox.
	 */
	private void showPopUp2(){
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("If you want to upgrade you must click on check first");
        helpBuilder.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                            int which) {
                        
                    }
                });


        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
	}
	
	/**
	 * Reads the stadium row by column position, so the column order of the estadios table must
	 * match these indexes. If several rows match, each one replaces the previous Estadio and the
	 * last one wins.
	 */
	public void fillEstadio(){
	
		String query = "SELECT * FROM estadios WHERE id = "+id_player;
		Cursor cursor = sql_estadio.selectQuery(query);
		while (cursor.moveToNext()) {
		int id = cursor.getInt(0); 
		String name = cursor.getString(1);
		int maximo = cursor.getInt(2);
		int nivel = cursor.getInt(3);
		int media = cursor.getInt(4);
		int n_espectadores = cursor.getInt(5);
		int jogos_casa = cursor.getInt(6);
		int man_week = cursor.getInt(7);
		int man_year = cursor.getInt(8);
		int conforto = cursor.getInt(9);
		estadio = new Estadio(id,name,maximo,nivel,media,n_espectadores,jogos_casa,man_week,man_year,conforto);
	}
		
		cursor.close();
	}

	
	/**
	 * Reads the team row by position in the same way; columns 2 and 3 hold the colour strings, and
	 * column 5 holds the cash shown on screen.
	 */
	public void fillEquipa(){
		
		String query = "SELECT * FROM equipas WHERE id = "+id_player;
		Cursor cursor = sql_equipa.selectQuery(query);
		while (cursor.moveToNext()) {
		int id = cursor.getInt(0); 
		String name = cursor.getString(1);
		String cor_principal = cursor.getString(2);
		String cor_secundaria = cursor.getString(3);
		int divisao = cursor.getInt(4);
		int caixa = cursor.getInt(5);
		int pontos = cursor.getInt(6);
		int golos_m = cursor.getInt(7);
		int golos_s = cursor.getInt(8);
		int vitorias = cursor.getInt(9);
		int empates = cursor.getInt(10);
		int derrotas = cursor.getInt(11);
		equipa = new Equipa(id,name,cor_principal,cor_secundaria,divisao,caixa,pontos,golos_m,golos_s,vitorias,empates,derrotas);
	}
		
		cursor.close();
	}
	
	/**
	 * Runs five separate UPDATE statements, all computed from the cached snapshots. Their order
	 * does not change the result. The level goes up by 1, capacity grows by getAumento_assentos,
	 * both maintenance columns grow by getAumento_euros, and the team's cash drops by the same
	 * amount. Example: capacity 10000 plus 2000 gives 12000.
	 */
	public void upgradeNivel(){
		String query = "UPDATE estadios SET nivel = "+(estadio.getNivel()+1)+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query);
		String query1 = "UPDATE estadios SET maximo = "+(estadio.getAumento_assentos()+estadio.getLotacao())+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query1);
		String query2 = "UPDATE estadios SET man_year = "+(estadio.getManutencao_year()+estadio.getAumento_euros())+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query2);
		String query3 = "UPDATE estadios SET man_week = "+(estadio.getManutencao_weak()+estadio.getAumento_euros())+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query3);
		String query4 = "UPDATE equipas SET caixa = "+(equipa.getEurosCaixa()-estadio.getAumento_euros())+" WHERE id = "+id_player;
		sql_equipa.executeQuery(query4);
		}

	/**
	 * Raises comfort by 1, adds getCusto_upg_conforto to both maintenance columns, and subtracts
	 * it from the cash. The capacity and level columns are left as they are.
	 */
	public void upgradeComfort(){
		String query = "UPDATE estadios SET comfort = "+(estadio.getConforto()+1)+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query);
		String query2 = "UPDATE estadios SET man_year = "+(estadio.getManutencao_year()+estadio.getCusto_upg_conforto())+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query2);
		String query3 = "UPDATE estadios SET man_week = "+(estadio.getManutencao_weak()+estadio.getCusto_upg_conforto())+" WHERE id = "+id_player;
		sql_estadio.executeQuery(query3);
		String query4 = "UPDATE equipas SET caixa = "+(equipa.getEurosCaixa()-estadio.getCusto_upg_conforto())+" WHERE id = "+id_player;
		sql_equipa.executeQuery(query4);
		
	}
}
