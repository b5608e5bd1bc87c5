/*
 * Lets the player choose the club to manage in a new game, using four division tabs and twelve
 * team buttons. Each team button is painted in a club's colours and labelled with its name, all
 * read from the game data shared through the Application object. onCreate takes the division (1 to
 * 4) from the launching Intent's "division" extra, fills the buttons with team ids
 * 12*(division-1)+1 to 12*division, and highlights that tab. onClick does one of three things: it
 * restarts this screen for another tab, shows a free-version warning for divisions 1 and 2, or,
 * for divisions 3 and 4, hands the tapped club to the player's coach and opens Loading. The back
 * key is swallowed.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

/**
 * Serves as the click listener for all sixteen buttons itself, so onClick separates them by
 * comparing the clicked View with the button fields, and reads div to decide what a team tap
 * means.
 */
public class ng_choose_team extends Activity implements View.OnClickListener{
	
	// Classe que vai segurar os objetos do jogo
	private Estrutura structure;
	
	/**
	 * Division currently shown, copied from the Intent extra in onCreate; values outside 1 to 4
	 * leave the team buttons blank and make team taps do nothing. It also fixes the id range on
	 * screen: division d covers team ids 12*(d-1)+1 through 12*d, so division 3 is 25 to 36.
	 */
	protected int div;
	
	// representação da divisao do jogador
	
	protected Button bt_div1,bt_div2,bt_div3,bt_div4;
	
	// botões para escolha da equipa
	
	protected Button bt_t1,bt_t2,bt_t3,bt_t4,bt_t5,bt_t6,bt_t7,bt_t8,bt_t9,bt_t10,bt_t11,bt_t12;

	/**
	 * Runs in a fixed order: shared game data, layout, division extra, view lookups, team colours
	 * and names, listeners, tab highlight. Colouring needs both the views and div, so it cannot
	 * move above the lookups or the extra read.
	 */
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		// Android requires the superclass call here; an activity that skips it is rejected by the
		// framework with an exception.
		super.onCreate (savedInstanceState);
		
		// Retrieving the variable saved
		structure = ((PassarEstrutura) getApplication()).getSomeVariable();
		
		// The layout must be inflated before any findViewById below; until then those lookups find
		// no views.
		setContentView(R.layout.choose_team);
		
		Bundle extras = getIntent().getExtras(); 
		// Callers must put an int extra named "division" in the Intent. Bundle.getInt returns 0
		// for a missing key, and 0 matches none of the branches below, leaving the slots with
		// their layout defaults and no tab highlighted.
		div = extras.getInt("division");
		
		// Four division tabs; each one restarts this screen with its own division number when
		// tapped.
		bt_div1 = (Button)findViewById(R.id.bt_choose_team_div1);
		bt_div2 = (Button)findViewById(R.id.bt_choose_team_div2);
		bt_div3 = (Button)findViewById(R.id.bt_choose_team_div3);
		bt_div4 = (Button)findViewById(R.id.bt_choose_team_div4);
		
		// Twelve team slots; slot k shows team id 12*(div-1)+k, so slot 1 in division 4 is team 37
		// and slot 12 in division 1 is team 12.
		bt_t1 = (Button)findViewById(R.id.bt_ng_team1);
		bt_t2 = (Button)findViewById(R.id.bt_ng_team2);
		bt_t3 = (Button)findViewById(R.id.bt_ng_team3);
		bt_t4 = (Button)findViewById(R.id.bt_ng_team4);
		bt_t5 = (Button)findViewById(R.id.bt_ng_team5);
		bt_t6 = (Button)findViewById(R.id.bt_ng_team6);
		bt_t7 = (Button)findViewById(R.id.bt_ng_team7);
		bt_t8 = (Button)findViewById(R.id.bt_ng_team8);
		bt_t9 = (Button)findViewById(R.id.bt_ng_team9);
		bt_t10 = (Button)findViewById(R.id.bt_ng_team10);
		bt_t11 = (Button)findViewById(R.id.bt_ng_team11);
		bt_t12 = (Button)findViewById(R.id.bt_ng_team12);
		
		// Division 1 fills slot k with team k, ids 1 to 12. Each slot takes its background from
		// getCorPrincipal and its text colour from getCorSecundaria, both passed to
		// Color.parseColor, which accepts "#RRGGBB", "#AARRGGBB" or a colour name and throws
		// IllegalArgumentException on any other string, ending onCreate there.
		if(div == 1){
			//equipa1
			bt_t1.setBackgroundColor(Color.parseColor(structure.db.getEquipa(1).getCorPrincipal()));
			bt_t1.setTextColor(Color.parseColor(structure.db.getEquipa(1).getCorSecundaria()));
			// The label is whatever getNome returns for the same team id used for the two colours,
			// so name and colours always describe one club.
			bt_t1.setText(structure.db.getEquipa(1).getNome());
			
			//equipa2
			bt_t2.setBackgroundColor(Color.parseColor(structure.db.getEquipa(2).getCorPrincipal()));
			bt_t2.setTextColor(Color.parseColor(structure.db.getEquipa(2).getCorSecundaria()));
			bt_t2.setText(structure.db.getEquipa(2).getNome());
			
			//equipa3
			bt_t3.setBackgroundColor(Color.parseColor(structure.db.getEquipa(3).getCorPrincipal()));
			bt_t3.setTextColor(Color.parseColor(structure.db.getEquipa(3).getCorSecundaria()));
			bt_t3.setText(structure.db.getEquipa(3).getNome());
			
			//equipa4
			bt_t4.setBackgroundColor(Color.parseColor(structure.db.getEquipa(4).getCorPrincipal()));
			bt_t4.setTextColor(Color.parseColor(structure.db.getEquipa(4).getCorSecundaria()));
			bt_t4.setText(structure.db.getEquipa(4).getNome());
			
			//equipa5
			bt_t5.setBackgroundColor(Color.parseColor(structure.db.getEquipa(5).getCorPrincipal()));
			bt_t5.setTextColor(Color.parseColor(structure.db.getEquipa(5).getCorSecundaria()));
			bt_t5.setText(structure.db.getEquipa(5).getNome());
			
			//equipa6
			bt_t6.setBackgroundColor(Color.parseColor(structure.db.getEquipa(6).getCorPrincipal()));
			bt_t6.setTextColor(Color.parseColor(structure.db.getEquipa(6).getCorSecundaria()));
			bt_t6.setText(structure.db.getEquipa(6).getNome());
			
			//equipa7
			bt_t7.setBackgroundColor(Color.parseColor(structure.db.getEquipa(7).getCorPrincipal()));
			bt_t7.setTextColor(Color.parseColor(structure.db.getEquipa(7).getCorSecundaria()));
			bt_t7.setText(structure.db.getEquipa(7).getNome());
			
			//equipa8
			bt_t8.setBackgroundColor(Color.parseColor(structure.db.getEquipa(8).getCorPrincipal()));
			bt_t8.setTextColor(Color.parseColor(structure.db.getEquipa(8).getCorSecundaria()));
			bt_t8.setText(structure.db.getEquipa(8).getNome());
			
			//equipa9
			bt_t9.setBackgroundColor(Color.parseColor(structure.db.getEquipa(9).getCorPrincipal()));
			bt_t9.setTextColor(Color.parseColor(structure.db.getEquipa(9).getCorSecundaria()));
			bt_t9.setText(structure.db.getEquipa(9).getNome());
			
			//equipa10
			bt_t10.setBackgroundColor(Color.parseColor(structure.db.getEquipa(10).getCorPrincipal()));
			bt_t10.setTextColor(Color.parseColor(structure.db.getEquipa(10).getCorSecundaria()));
			bt_t10.setText(structure.db.getEquipa(10).getNome());
			
			//equipa11
			bt_t11.setBackgroundColor(Color.parseColor(structure.db.getEquipa(11).getCorPrincipal()));
			bt_t11.setTextColor(Color.parseColor(structure.db.getEquipa(11).getCorSecundaria()));
			bt_t11.setText(structure.db.getEquipa(11).getNome());
			
			//equipa12
			bt_t12.setBackgroundColor(Color.parseColor(structure.db.getEquipa(12).getCorPrincipal()));
			bt_t12.setTextColor(Color.parseColor(structure.db.getEquipa(12).getCorSecundaria()));
			bt_t12.setText(structure.db.getEquipa(12).getNome());
		}
		
	    // Division 2 uses ids 13 to 24, offset 12 from the slot number: slot 1 shows team 13 and
	    // slot 12 shows team 24.
	    if(div == 2){
	    	//equipa1
			bt_t1.setBackgroundColor(Color.parseColor(structure.db.getEquipa(13).getCorPrincipal()));
			bt_t1.setTextColor(Color.parseColor(structure.db.getEquipa(13).getCorSecundaria()));
			bt_t1.setText(structure.db.getEquipa(13).getNome());
			
			//equipa2
			bt_t2.setBackgroundColor(Color.parseColor(structure.db.getEquipa(14).getCorPrincipal()));
			bt_t2.setTextColor(Color.parseColor(structure.db.getEquipa(14).getCorSecundaria()));
			bt_t2.setText(structure.db.getEquipa(14).getNome());
				
			//equipa3
			bt_t3.setBackgroundColor(Color.parseColor(structure.db.getEquipa(15).getCorPrincipal()));
			bt_t3.setTextColor(Color.parseColor(structure.db.getEquipa(15).getCorSecundaria()));
			bt_t3.setText(structure.db.getEquipa(15).getNome());
			
			//equipa4
			bt_t4.setBackgroundColor(Color.parseColor(structure.db.getEquipa(16).getCorPrincipal()));
			bt_t4.setTextColor(Color.parseColor(structure.db.getEquipa(16).getCorSecundaria()));
			bt_t4.setText(structure.db.getEquipa(16).getNome());
				
			//equipa5
			bt_t5.setBackgroundColor(Color.parseColor(structure.db.getEquipa(17).getCorPrincipal()));
			bt_t5.setTextColor(Color.parseColor(structure.db.getEquipa(17).getCorSecundaria()));
			bt_t5.setText(structure.db.getEquipa(17).getNome());
				
			//equipa6
			bt_t6.setBackgroundColor(Color.parseColor(structure.db.getEquipa(18).getCorPrincipal()));
			bt_t6.setTextColor(Color.parseColor(structure.db.getEquipa(18).getCorSecundaria()));
			bt_t6.setText(structure.db.getEquipa(18).getNome());
					
			//equipa7
			bt_t7.setBackgroundColor(Color.parseColor(structure.db.getEquipa(19).getCorPrincipal()));
			bt_t7.setTextColor(Color.parseColor(structure.db.getEquipa(19).getCorSecundaria()));
			bt_t7.setText(structure.db.getEquipa(19).getNome());
					
			//equipa8
			bt_t8.setBackgroundColor(Color.parseColor(structure.db.getEquipa(20).getCorPrincipal()));
			bt_t8.setTextColor(Color.parseColor(structure.db.getEquipa(20).getCorSecundaria()));
			bt_t8.setText(structure.db.getEquipa(20).getNome());
				
			//equipa9
			bt_t9.setBackgroundColor(Color.parseColor(structure.db.getEquipa(21).getCorPrincipal()));
			bt_t9.setTextColor(Color.parseColor(structure.db.getEquipa(21).getCorSecundaria()));
			bt_t9.setText(structure.db.getEquipa(21).getNome());
						
			//equipa10
			bt_t10.setBackgroundColor(Color.parseColor(structure.db.getEquipa(22).getCorPrincipal()));
			bt_t10.setTextColor(Color.parseColor(structure.db.getEquipa(22).getCorSecundaria()));
			bt_t10.setText(structure.db.getEquipa(22).getNome());
						
			//equipa11
			bt_t11.setBackgroundColor(Color.parseColor(structure.db.getEquipa(23).getCorPrincipal()));
			bt_t11.setTextColor(Color.parseColor(structure.db.getEquipa(23).getCorSecundaria()));
			bt_t11.setText(structure.db.getEquipa(23).getNome());
				
			//equipa12
			bt_t12.setBackgroundColor(Color.parseColor(structure.db.getEquipa(24).getCorPrincipal()));
			bt_t12.setTextColor(Color.parseColor(structure.db.getEquipa(24).getCorSecundaria()));
			bt_t12.setText(structure.db.getEquipa(24).getNome());
	    }
	    
	    // Division 3 uses ids 25 to 36, the same ids onClick hands to the player for this
	    // division, so the colours and name on a slot match the club that tap assigns.
	    if(div == 3){
	    	//equipa1
			bt_t1.setBackgroundColor(Color.parseColor(structure.db.getEquipa(25).getCorPrincipal()));
			bt_t1.setTextColor(Color.parseColor(structure.db.getEquipa(25).getCorSecundaria()));
			bt_t1.setText(structure.db.getEquipa(25).getNome());
			
			//equipa2
			bt_t2.setBackgroundColor(Color.parseColor(structure.db.getEquipa(26).getCorPrincipal()));
			bt_t2.setTextColor(Color.parseColor(structure.db.getEquipa(26).getCorSecundaria()));
			bt_t2.setText(structure.db.getEquipa(26).getNome());
				
			//equipa3
			bt_t3.setBackgroundColor(Color.parseColor(structure.db.getEquipa(27).getCorPrincipal()));
			bt_t3.setTextColor(Color.parseColor(structure.db.getEquipa(27).getCorSecundaria()));
			bt_t3.setText(structure.db.getEquipa(27).getNome());
			
			//equipa4
			bt_t4.setBackgroundColor(Color.parseColor(structure.db.getEquipa(28).getCorPrincipal()));
			bt_t4.setTextColor(Color.parseColor(structure.db.getEquipa(28).getCorSecundaria()));
			bt_t4.setText(structure.db.getEquipa(28).getNome());
				
			//equipa5
			bt_t5.setBackgroundColor(Color.parseColor(structure.db.getEquipa(29).getCorPrincipal()));
			bt_t5.setTextColor(Color.parseColor(structure.db.getEquipa(29).getCorSecundaria()));
			bt_t5.setText(structure.db.getEquipa(29).getNome());
				
			//equipa6
			bt_t6.setBackgroundColor(Color.parseColor(structure.db.getEquipa(30).getCorPrincipal()));
			bt_t6.setTextColor(Color.parseColor(structure.db.getEquipa(30).getCorSecundaria()));
			bt_t6.setText(structure.db.getEquipa(30).getNome());
					
			//equipa7
			bt_t7.setBackgroundColor(Color.parseColor(structure.db.getEquipa(31).getCorPrincipal()));
			bt_t7.setTextColor(Color.parseColor(structure.db.getEquipa(31).getCorSecundaria()));
			bt_t7.setText(structure.db.getEquipa(31).getNome());
					
			//equipa8
			bt_t8.setBackgroundColor(Color.parseColor(structure.db.getEquipa(32).getCorPrincipal()));
			bt_t8.setTextColor(Color.parseColor(structure.db.getEquipa(32).getCorSecundaria()));
			bt_t8.setText(structure.db.getEquipa(32).getNome());
				
			//equipa9
			bt_t9.setBackgroundColor(Color.parseColor(structure.db.getEquipa(33).getCorPrincipal()));
			bt_t9.setTextColor(Color.parseColor(structure.db.getEquipa(33).getCorSecundaria()));
			bt_t9.setText(structure.db.getEquipa(33).getNome());
						
			//equipa10
			bt_t10.setBackgroundColor(Color.parseColor(structure.db.getEquipa(34).getCorPrincipal()));
			bt_t10.setTextColor(Color.parseColor(structure.db.getEquipa(34).getCorSecundaria()));
			bt_t10.setText(structure.db.getEquipa(34).getNome());
						
			//equipa11
			bt_t11.setBackgroundColor(Color.parseColor(structure.db.getEquipa(35).getCorPrincipal()));
			bt_t11.setTextColor(Color.parseColor(structure.db.getEquipa(35).getCorSecundaria()));
			bt_t11.setText(structure.db.getEquipa(35).getNome());
				
			//equipa12
			bt_t12.setBackgroundColor(Color.parseColor(structure.db.getEquipa(36).getCorPrincipal()));
			bt_t12.setTextColor(Color.parseColor(structure.db.getEquipa(36).getCorSecundaria()));
			bt_t12.setText(structure.db.getEquipa(36).getNome());
	    }
	    
		// Division 4 uses ids 37 to 48; for example, slot 7 shows team 43, the team onClick
		// assigns when that slot is tapped.
		if(div == 4){
			//equipa1
			bt_t1.setBackgroundColor(Color.parseColor(structure.db.getEquipa(37).getCorPrincipal()));
			bt_t1.setTextColor(Color.parseColor(structure.db.getEquipa(37).getCorSecundaria()));
			bt_t1.setText(structure.db.getEquipa(37).getNome());
			
			//equipa2
			bt_t2.setBackgroundColor(Color.parseColor(structure.db.getEquipa(38).getCorPrincipal()));
			bt_t2.setTextColor(Color.parseColor(structure.db.getEquipa(38).getCorSecundaria()));
			bt_t2.setText(structure.db.getEquipa(38).getNome());
				
			//equipa3
			bt_t3.setBackgroundColor(Color.parseColor(structure.db.getEquipa(39).getCorPrincipal()));
			bt_t3.setTextColor(Color.parseColor(structure.db.getEquipa(39).getCorSecundaria()));
			bt_t3.setText(structure.db.getEquipa(39).getNome());
			
			//equipa4
			bt_t4.setBackgroundColor(Color.parseColor(structure.db.getEquipa(40).getCorPrincipal()));
			bt_t4.setTextColor(Color.parseColor(structure.db.getEquipa(40).getCorSecundaria()));
			bt_t4.setText(structure.db.getEquipa(40).getNome());
				
			//equipa5
			bt_t5.setBackgroundColor(Color.parseColor(structure.db.getEquipa(41).getCorPrincipal()));
			bt_t5.setTextColor(Color.parseColor(structure.db.getEquipa(41).getCorSecundaria()));
			bt_t5.setText(structure.db.getEquipa(41).getNome());
				
			//equipa6
			bt_t6.setBackgroundColor(Color.parseColor(structure.db.getEquipa(42).getCorPrincipal()));
			bt_t6.setTextColor(Color.parseColor(structure.db.getEquipa(42).getCorSecundaria()));
			bt_t6.setText(structure.db.getEquipa(42).getNome());
					
			//equipa7
			bt_t7.setBackgroundColor(Color.parseColor(structure.db.getEquipa(43).getCorPrincipal()));
			bt_t7.setTextColor(Color.parseColor(structure.db.getEquipa(43).getCorSecundaria()));
			bt_t7.setText(structure.db.getEquipa(43).getNome());
					
			//equipa8
			bt_t8.setBackgroundColor(Color.parseColor(structure.db.getEquipa(44).getCorPrincipal()));
			bt_t8.setTextColor(Color.parseColor(structure.db.getEquipa(44).getCorSecundaria()));
			bt_t8.setText(structure.db.getEquipa(44).getNome());
				
			//equipa9
			bt_t9.setBackgroundColor(Color.parseColor(structure.db.getEquipa(45).getCorPrincipal()));
			bt_t9.setTextColor(Color.parseColor(structure.db.getEquipa(45).getCorSecundaria()));
			bt_t9.setText(structure.db.getEquipa(45).getNome());
						
			//equipa10
			bt_t10.setBackgroundColor(Color.parseColor(structure.db.getEquipa(46).getCorPrincipal()));
			bt_t10.setTextColor(Color.parseColor(structure.db.getEquipa(46).getCorSecundaria()));
			bt_t10.setText(structure.db.getEquipa(46).getNome());
						
			//equipa11
			bt_t11.setBackgroundColor(Color.parseColor(structure.db.getEquipa(47).getCorPrincipal()));
			bt_t11.setTextColor(Color.parseColor(structure.db.getEquipa(47).getCorSecundaria()));
			bt_t11.setText(structure.db.getEquipa(47).getNome());
				
			//equipa12
			bt_t12.setBackgroundColor(Color.parseColor(structure.db.getEquipa(48).getCorPrincipal()));
			bt_t12.setTextColor(Color.parseColor(structure.db.getEquipa(48).getCorSecundaria()));
			bt_t12.setText(structure.db.getEquipa(48).getNome());
		}
		
		//listens
				
		bt_div1.setOnClickListener(this);
		// All tabs share this activity as listener; onClick tells them apart by reference, so the
		// fields must stay the same objects registered here.
		bt_div2.setOnClickListener(this);
		bt_div3.setOnClickListener(this);
		bt_div4.setOnClickListener(this);
			
		
		// Team slots are wired whatever div holds; with a div outside 1 to 4, their taps fall
		// through every branch in onClick.
		bt_t1.setOnClickListener(this);
		bt_t2.setOnClickListener(this);
		bt_t3.setOnClickListener(this);
		bt_t4.setOnClickListener(this);
		bt_t5.setOnClickListener(this);
		bt_t6.setOnClickListener(this);
		bt_t7.setOnClickListener(this);
		bt_t8.setOnClickListener(this);
		bt_t9.setOnClickListener(this);
		bt_t10.setOnClickListener(this);
		bt_t11.setOnClickListener(this);
		bt_t12.setOnClickListener(this);
		
		// Highlights the current division's tab with the chou_laranja drawable and resets the
		// other three to chou_branco. With div outside 1 to 4, no tab is touched and the layout's
		// own backgrounds remain.
		if(div == 1){
			bt_div1.setBackgroundResource(R.drawable.chou_laranja);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
		}
		
		if(div == 2){
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_laranja);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
		}
		
		if(div == 3){
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_laranja);
			bt_div4.setBackgroundResource(R.drawable.chou_branco);
		}
		
		if(div == 4){
			bt_div1.setBackgroundResource(R.drawable.chou_branco);
			bt_div2.setBackgroundResource(R.drawable.chou_branco);
			bt_div3.setBackgroundResource(R.drawable.chou_branco);
			bt_div4.setBackgroundResource(R.drawable.chou_laranja);
		}
	}

	/**
	 * Handles every tap in three stages within one call: division tabs, then free-version warnings
	 * for divisions 1 and 2, then the team handover for divisions 3 and 4. The stages are separate
	 * ifs, so a tab tap also runs the later checks with the new div value; they do nothing because
	 * v is a tab, not a team slot.
	 */
	public void onClick( View v )
	{
		// selector de divisão
		
		if(v == bt_div1){
			// Tapping a tab reopens this same activity with the new division and finishes the
			// current one, so onCreate runs fresh and repaints all twelve slots. Tapping the tab
			// already shown restarts the screen too.
			Intent i = new Intent(ng_choose_team.this,ng_choose_team.class);
			// div is set before putExtra because putExtra copies the int's value at call time;
			// setting it afterwards would send the old division.
			div = 1;
			i.putExtra("division",div);
			startActivity(i);
			// finish removes the old copy, so repeated tab taps do not pile screens onto the back
			// stack.
			finish();
		}
		
		// Tabs 2 to 4 repeat the same restart with 2, 3 and 4; each tap matches exactly one of the
		// four blocks.
		if(v == bt_div2){
			Intent i = new Intent(ng_choose_team.this,ng_choose_team.class);
			div = 2;
			i.putExtra("division",div);
			startActivity(i);
			finish();
		}
		
		if(v == bt_div3){
			Intent i = new Intent(ng_choose_team.this,ng_choose_team.class);
			div = 3;
			i.putExtra("division",div);
			startActivity(i);
			finish();
		}
		
		if(v == bt_div4){
			Intent i = new Intent(ng_choose_team.this,ng_choose_team.class);
			div = 4;
			i.putExtra("division",div);
			startActivity(i);
			finish();
		}
				
		// In division 1 every slot only opens the free-version warning. No game data changes and
		// the screen stays open, so the player can switch to tab 3 or 4.
		if(div == 1){
			if(v == bt_t1){
				showPopUp1();
			}else if(v == bt_t2){
				showPopUp1();
			}else if(v == bt_t3){
				showPopUp1();
			}else if(v == bt_t4){
				showPopUp1();
			}else if(v == bt_t5){
				showPopUp1();
			}else if(v == bt_t6){
				showPopUp1();
			}else if(v == bt_t7){
				showPopUp1();
			}else if(v == bt_t8){
				showPopUp1();
			}else if(v == bt_t9){
				showPopUp1();
			}else if(v == bt_t10){
				showPopUp1();
			}else if(v == bt_t11){
				showPopUp1();
			}else if(v == bt_t12){
				showPopUp1();
			}
		}
		
		// Division 2 behaves exactly as division 1: whichever of the twelve slots is pressed, the
		// outcome is the same warning dialog.
		if(div == 2){
			if(v == bt_t1){
				showPopUp1();
			}else if(v == bt_t2){
				showPopUp1();
			}else if(v == bt_t3){
				showPopUp1();
			}else if(v == bt_t4){
				showPopUp1();
			}else if(v == bt_t5){
				showPopUp1();
			}else if(v == bt_t6){
				showPopUp1();
			}else if(v == bt_t7){
				showPopUp1();
			}else if(v == bt_t8){
				showPopUp1();
			}else if(v == bt_t9){
				showPopUp1();
			}else if(v == bt_t10){
				showPopUp1();
			}else if(v == bt_t11){
				showPopUp1();
			}else if(v == bt_t12){
				showPopUp1();
			}
		}
		
		// Division 3 handover; slot k picks team n = 24 + k. Key 0 of getTreinadores holds the
		// player's coach and key n holds the coach of team n. The steps mark the team as human,
		// retire its coach and set that coach's team id to 0, then give the player's coach
		// division 3 and team n. Finally they swap the two coaches' map keys, so the player's
		// coach sits under key n and the displaced coach under key 0.
		if(div == 3){
			if(v == bt_t1){
				// CPU is cleared on the team object itself. The coach updates that follow are made
				// on the objects before their keys are swapped, so the changes travel with each
				// object.
				structure.db.getEquipa(25).CPU = false;
				structure.db.getTreinadores().get(25).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				// The player's coach is switched on and given the chosen division before it moves
				// to its new key.
				structure.db.getTreinadores().get(0).setActivo(true);
				// Team ids are exchanged crosswise before the swap: the CPU coach gets 0 and the
				// player's coach gets 25, matching the keys each one will sit under afterwards.
				structure.db.getTreinadores().get(25).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(25);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(25));
				// Swap through temporary keys, traced for team 25. put(50, coach of 25) and
				// put(51, player's coach) keep both objects reachable. remove(0) and remove(25)
				// clear the old keys. put(0, get(50)) and put(25, get(51)) store them crosswise.
				// Keys 50 and 51 must be free beforehand, since anything under them is overwritten
				// and then removed.
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				// Both removals happen before either put below, and the later reads go through
				// keys 50 and 51, so the order of these two removes does not matter.
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(25);
				
				// get(50) and get(51) are read inside the puts while the temporary entries still
				// exist; removing 50 and 51 first would store null under keys 0 and 25.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(25, structure.db.getTreinadores().get(51));
				
				// addManager runs only after the swap, so get(25) now returns the player's coach,
				// and that coach is the one attached to team 25.
				structure.db.getEquipas().get(25).addManager(structure.db.getTreinadores().get(25));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				// Dropping keys 50 and 51 restores the map's original key set, with only the
				// objects under 0 and 25 exchanged.
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(25);

				// The club's manager, as getManager returns it after addManager, gets m_manobra
				// 25, while the displaced coach now under key 0 gets 15.
				structure.db.getEquipa(25).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				// The player's coach, now under key 25, has its club count raised by addN_clubes,
				// while the displaced coach's count is reset to 0.
				structure.db.getTreinadores().get(25).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				// Moves on to Loading and finishes this screen, so the back stack no longer holds
				// team selection once the handover has been applied.
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t2){
				// Slot 2 of division 3 is team 26. The same handover as slot 1 runs with 26 in
				// place of 25, so the player's coach is set to team 26 and division 3.
				structure.db.getEquipa(26).CPU = false;
				structure.db.getTreinadores().get(26).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(26).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(26);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(26));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(26);
				
				// After these two puts, key 0 holds the former coach of team 26 (inactive, team id
				// 0) and key 26 holds the player's coach, whose team id was already set to 26.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(26, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(26).addManager(structure.db.getTreinadores().get(26));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(26);
				
				structure.db.getEquipa(26).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(26).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t3){
				// Slot 3 hands over team 27, the third id of the 25 to 36 range; every step uses
				// 27 where slot 1 uses 25.
				structure.db.getEquipa(27).CPU = false;
				structure.db.getTreinadores().get(27).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(27).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(27);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(27));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(27);
				
				// Trace for 27: temp 50 holds the coach of 27 and temp 51 holds the player's
				// coach. After keys 0 and 27 are removed, the two are stored back crosswise under
				// 0 and 27.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(27, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(27).addManager(structure.db.getTreinadores().get(27));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(27);
				
				structure.db.getEquipa(27).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(27).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t4){
				// Slot 4 selects team 28 (24 + 4). The player id passed to setId_player further
				// down is also 28; all ids in this block must agree.
				structure.db.getEquipa(28).CPU = false;
				structure.db.getTreinadores().get(28).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(28).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(28);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(28));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(28);
				
				// Reading get(50) and get(51) inside these puts works only while the temporary
				// keys still exist, which is why their removal comes later.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(28, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(28).addManager(structure.db.getTreinadores().get(28));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(28);
				
				structure.db.getEquipa(28).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(28).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t5){
				// Slot 5 is team 29. CPU is cleared on team 29, and its coach, still under key 29
				// at this point, is made inactive before the key swap.
				structure.db.getEquipa(29).CPU = false;
				structure.db.getTreinadores().get(29).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(29).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(29);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(29));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(29);
				
				// Key 29 now holds the player's coach, so the addManager call that follows
				// attaches the player's coach, not the retired one, to team 29.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(29, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(29).addManager(structure.db.getTreinadores().get(29));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(29);
				
				structure.db.getEquipa(29).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(29).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t6){
				// Slot 6 takes team 30. The player's coach gets division 3 in every slot of this
				// branch, whichever of the twelve teams is chosen.
				structure.db.getEquipa(30).CPU = false;
				structure.db.getTreinadores().get(30).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(30).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(30);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(30));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(30);
				
				// Crosswise store for 30: the displaced coach lands under key 0, matching the team
				// id 0 it was given above.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(30, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(30).addManager(structure.db.getTreinadores().get(30));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(30);
				
				structure.db.getEquipa(30).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(30).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t7){
				// Slot 7 maps to team 31 (24 + 7). The whole block reuses that id for the team,
				// the coach key, addManager and setId_player.
				structure.db.getEquipa(31).CPU = false;
				structure.db.getTreinadores().get(31).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(31).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(31);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(31));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(31);
				
				// Key 31 receives the player's coach, whose team id was set to 31 before the swap,
				// so key and team id agree afterwards.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(31, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(31).addManager(structure.db.getTreinadores().get(31));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(31);
				
				structure.db.getEquipa(31).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(31).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t8){
				// Slot 8 gives the player team 32. The former coach of 32 stays in the map under
				// key 0 rather than being dropped.
				structure.db.getEquipa(32).CPU = false;
				structure.db.getTreinadores().get(32).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(32).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(32);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(32));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(32);
				
				// Once this runs, the same coach object is reachable under both 51 and 32 until
				// the temporary entries are removed after addManager.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(32, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(32).addManager(structure.db.getTreinadores().get(32));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(32);
				
				structure.db.getEquipa(32).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(32).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t9){
				// Slot 9 is team 33. The handover first flips team 33 to human control and
				// deactivates its coach, then works on key 0.
				structure.db.getEquipa(33).CPU = false;
				structure.db.getTreinadores().get(33).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(33).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(33);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(33));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(33);
				
				// For 33, put(0, ...) replaces nothing because key 0 was removed just before; the
				// same holds for key 33 in the next put.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(33, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(33).addManager(structure.db.getTreinadores().get(33));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(33);
				
				structure.db.getEquipa(33).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(33).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t10){
				// Slot 10 selects team 34, that is 24 + 10, and sets the player's coach to that
				// team.
				structure.db.getEquipa(34).CPU = false;
				structure.db.getTreinadores().get(34).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(34).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(34);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(34));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(34);
				
				// Key 34 gets the player's coach back from temporary key 51, the value stored
				// before the removals.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(34, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(34).addManager(structure.db.getTreinadores().get(34));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(34);
				
				structure.db.getEquipa(34).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(34).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t11){
				// Slot 11 selects team 35; further down, 35 is also recorded through setId_player.
				structure.db.getEquipa(35).CPU = false;
				structure.db.getTreinadores().get(35).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(35).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(35);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(35));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(35);
				
				// Crosswise store for 35: the coach from temp 50 goes to key 0, and the coach from
				// temp 51 goes to key 35.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(35, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(35).addManager(structure.db.getTreinadores().get(35));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(35);
				
				structure.db.getEquipa(35).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(35).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t12){
				// Slot 12 selects team 36, the last id of division 3.
				structure.db.getEquipa(36).CPU = false;
				structure.db.getTreinadores().get(36).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(3);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(36).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(36);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(36));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(36);
				
				// After this put, the coaches under keys 0 and 36 are exchanged; keys 50 and 51
				// are still present and are removed right after addManager.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(36, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(36).addManager(structure.db.getTreinadores().get(36));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(36);
				
				structure.db.getEquipa(36).getManager().setM_manobra(26);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(36).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}
		}
		
		// Division 4 runs the same handover as division 3 with n = 36 + k, ids 37 to 48, and gives
		// the player's coach division 4 instead of 3.
		if(div == 4){
			if(v == bt_t1){
				structure.db.getEquipa(37).CPU = false;
				structure.db.getTreinadores().get(37).setActivo(false);
				// Compared with slot 1 of division 3, only the team id and this division value
				// differ in this block.
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(37).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(37);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(37));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(37);
				
				// For team 37, the swap ends with the player's coach under key 37 and the former
				// coach of 37 under key 0, as in division 3.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(37, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(37).addManager(structure.db.getTreinadores().get(37));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(37);
				
				structure.db.getEquipa(37).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(37).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t2){
				// Slot 2 of division 4 is team 38 (36 + 2), with division 4 given to the player's
				// coach.
				structure.db.getEquipa(38).CPU = false;
				structure.db.getTreinadores().get(38).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(38).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(38);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(38));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(38);
				
				// Key 0 now holds the retired coach of team 38, and key 38 holds the player's
				// coach.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(38, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(38).addManager(structure.db.getTreinadores().get(38));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(38);
				
				structure.db.getEquipa(38).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(38).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t3){
				// Slot 3 hands over team 39; CPU is turned off for that team before any coach is
				// moved.
				structure.db.getEquipa(39).CPU = false;
				structure.db.getTreinadores().get(39).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(39).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(39);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(39));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(39);
				
				// Trace for 39: keys 50 and 51 keep both coaches reachable while keys 0 and 39 are
				// removed and refilled crosswise.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(39, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(39).addManager(structure.db.getTreinadores().get(39));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(39);
				
				structure.db.getEquipa(39).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(39).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t4){
				// Slot 4 is team 40; the player's coach becomes active with division 4 and team id
				// 40.
				structure.db.getEquipa(40).CPU = false;
				structure.db.getTreinadores().get(40).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(40).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(40);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(40));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(40);
				
				// Key 40 gets the player's coach from temp 51, so the addManager that follows
				// attaches that coach to team 40.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(40, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(40).addManager(structure.db.getTreinadores().get(40));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(40);
				
				structure.db.getEquipa(40).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(40).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t5){
				// Slot 5 is team 41 (36 + 5); every step in this block uses 41.
				structure.db.getEquipa(41).CPU = false;
				structure.db.getTreinadores().get(41).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(41).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(41);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(41));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(41);
				
				// The displaced coach of 41 lands under key 0 with team id 0, and is later given
				// m_manobra 15 and a club count of 0.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(41, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(41).addManager(structure.db.getTreinadores().get(41));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(41);
				
				structure.db.getEquipa(41).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(41).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t6){
				// Slot 6 takes team 42, midway through the 37 to 48 range.
				structure.db.getEquipa(42).CPU = false;
				structure.db.getTreinadores().get(42).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(42).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(42);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(42));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(42);
				
				// The reads of temp keys 50 and 51 here must come before their removal; swapping
				// that order would store null under keys 0 and 42.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(42, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(42).addManager(structure.db.getTreinadores().get(42));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(42);
				
				structure.db.getEquipa(42).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(42).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t7){
				// Slot 7 maps to team 43; every step in the block uses 43.
				structure.db.getEquipa(43).CPU = false;
				structure.db.getTreinadores().get(43).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(43).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(43);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(43));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(43);
				
				// Crosswise store for 43: temp 50 goes to key 0, and temp 51 goes to key 43.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(43, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(43).addManager(structure.db.getTreinadores().get(43));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(43);
				
				structure.db.getEquipa(43).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(43).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t8){
				// Slot 8 gives the player team 44 and division 4.
				structure.db.getEquipa(44).CPU = false;
				structure.db.getTreinadores().get(44).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(44).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(44);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(44));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(44);
				
				// After this, key 44 holds the player's coach, whose team id is already 44,
				// keeping key and id in agreement.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(44, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(44).addManager(structure.db.getTreinadores().get(44));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(44);
				
				structure.db.getEquipa(44).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(44).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t9){
				// Slot 9 is team 45; its CPU flag is cleared on the team object returned by
				// getEquipa.
				structure.db.getEquipa(45).CPU = false;
				structure.db.getTreinadores().get(45).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(45).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(45);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(45));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(45);
				
				// Key 45 receives the player's coach; the coach previously there now sits under
				// key 0.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(45, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(45).addManager(structure.db.getTreinadores().get(45));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(45);
				
				structure.db.getEquipa(45).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(45).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t10){
				// Slot 10 selects team 46 (36 + 10).
				structure.db.getEquipa(46).CPU = false;
				structure.db.getTreinadores().get(46).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(46).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(46);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(46));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(46);
				
				// Both put targets, 0 and 46, were emptied just before, so these puts add entries
				// rather than overwrite them.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(46, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(46).addManager(structure.db.getTreinadores().get(46));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(46);
				
				structure.db.getEquipa(46).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(46).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t11){
				// Slot 11 selects team 47; setId_player receives 47 further down.
				structure.db.getEquipa(47).CPU = false;
				structure.db.getTreinadores().get(47).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(47).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(47);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(47));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(47);
				
				// Crosswise store for 47 completes the key swap; temp keys 50 and 51 exist until
				// after addManager.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(47, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(47).addManager(structure.db.getTreinadores().get(47));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(47);
				
				structure.db.getEquipa(47).getManager().setM_manobra(25);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(47).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}else if(v == bt_t12){
				// Slot 12 selects team 48, the highest id used on this screen.
				structure.db.getEquipa(48).CPU = false;
				structure.db.getTreinadores().get(48).setActivo(false);
				structure.db.getTreinadores().get(0).setDivisao(4);
				structure.db.getTreinadores().get(0).setActivo(true);
				structure.db.getTreinadores().get(48).setId_equipa(0);
				structure.db.getTreinadores().get(0).setId_equipa(48);
				
				// usar um hashmap para trocar de posição
				
				structure.db.getTreinadores().put(50, structure.db.getTreinadores().get(48));
				structure.db.getTreinadores().put(51, structure.db.getTreinadores().get(0));
				
				structure.db.getTreinadores().remove(0);
				structure.db.getTreinadores().remove(48);
				
				// Last crosswise store: key 48 gets the player's coach, and key 0 gets the former
				// coach of team 48.
				structure.db.getTreinadores().put(0, structure.db.getTreinadores().get(50));
				structure.db.getTreinadores().put(48, structure.db.getTreinadores().get(51));
				
				structure.db.getEquipas().get(48).addManager(structure.db.getTreinadores().get(48));
				
				// remover as entradas temporárias
				
				structure.db.getTreinadores().remove(50);
				structure.db.getTreinadores().remove(51);
				
				// atualizar o jogador
				
				structure.setId_player(48);
				
				structure.db.getEquipa(48).getManager().setM_manobra(26);
				structure.db.getTreinadores().get(0).setM_manobra(15);
				
				structure.db.getTreinadores().get(48).addN_clubes();
				structure.db.getTreinadores().get(0).setN_clubes(0);
				
				Intent i = new Intent(ng_choose_team.this,Loading.class);
				startActivity(i);
				finish();
			}
		}        
	}
	
	/**
	 * Shows a warning that only divisions 3 and 4 can be picked here. It changes no game data, and
	 * the player stays on this screen afterwards.
	 */
	public void showPopUp1() {
        // The builder takes this activity as its Context, so the dialog belongs to this activity's
        // window.
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("In the free version you only can pick a team from 3rd or 4th division."); 
        helpBuilder.setPositiveButton("Close",
            new DialogInterface.OnClickListener() {
                // Empty listener: AlertDialog dismisses itself when one of its buttons is pressed,
                // so no code is needed to close it.
                public void onClick(DialogInterface dialog, int which) {
                
                }
            });
            
        // Remember, create doesn't show the dialog
        AlertDialog helpDialog = helpBuilder.create();
        
        // Each tap on a division 1 or 2 slot builds and shows a new dialog.
        helpDialog.show();
    }
	
	/**
	 * Consumes the back key by returning true, so the framework's default back action does not
	 * close this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        return true;
	    }
	    // Any key other than back keeps its normal handling through the superclass.
	    return super.onKeyDown(keyCode, event);
	}	

}
