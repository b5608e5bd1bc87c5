/*
 * Runs a one-by-one transfer auction over the players returned by e.db.transf_array(), showing
 * each player's stats in his club's colours together with a demand rating. The user can bid
 * through a checkbox and a text field (bt_yes), or pass (bt_no), which lets e.db.leilaoJogador run
 * the auction among the other teams. Either outcome opens a result popup, and closing it calls
 * advance(), which moves numj to the next player and redraws with refreshLayout(). When the list
 * is empty or used up, the shared Estrutura is stored back on the application and the Loading
 * activity takes over.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;

public class Players_buy extends Activity implements OnClickListener{
	
	protected Button bt_yes;
	protected Button bt_no;
	protected TextView club;
	protected TextView p_name;
	protected TextView position;
	protected TextView wage;
	protected TextView min_value;
	protected TextView cash;
	protected TextView demand_label;
	protected EditText et_oferta;
	
	protected TextView conc_label;
	protected TextView def_label;
	protected TextView pas_label;
	protected TextView atk_label;
	protected TextView skl_label;
	protected TextView hand_label;
	protected TextView wage_label;
	protected TextView min_label;
	protected TextView cash_label;
	protected TextView PAt_label;
    
    protected TextView p_conc;
	protected TextView p_def;
	protected TextView p_pas;
	protected TextView p_atk;
	protected TextView p_skl;
	protected TextView p_hand;
	
	protected RelativeLayout fundo;
	protected RelativeLayout fundo2;
	protected RelativeLayout fundo_demand;
	
	protected CheckBox cbx;
	
	/**
	 * Index into lista of the player on screen. It is only increased in advance(), so every
	 * handler reads the same player until the result popup closes.
	 */
	private int numj;
	/**
	 * Last parsed bid. It is written only after the text has passed checkIfNumber, so
	 * Integer.valueOf cannot throw here.
	 */
	private int oferta;
	private String txtoferta;
	
	/**
	 * Game state shared through the PassarEstrutura application object; it is handed back before
	 * each switch to Loading.
	 */
	private Estrutura e;
	private ArrayList<Jogador> lista = new ArrayList<Jogador>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player_inf);
		// The view lookups and refreshLayout() below dereference e.db, so it must be fetched
		// before any of them run.
		e=((PassarEstrutura) getApplication()).getSomeVariable();
		// Replaces the empty list made at the field, so lista always holds the players put up for
		// transfer at the moment the screen opens.
		lista=e.db.transf_array();
		
		// With no players there is nothing to show. The views are never looked up, and the screen
		// passes straight on to Loading.
		if(lista.size()!=0){
		numj=0;
		oferta=0;
		
		fundo=(RelativeLayout)findViewById(R.id.player_inf_fundo);
		fundo2=(RelativeLayout)findViewById(R.id.player_inf_fundoSecundario);
        fundo_demand=(RelativeLayout)findViewById(R.id.player_demand_image);
		
        club=(TextView)findViewById(R.id.player_inf_club);
        p_name=(TextView)findViewById(R.id.player_inf_name);
        position=(TextView)findViewById(R.id.player_inf_pos);
        wage=(TextView)findViewById(R.id.player_inf_wage);
        min_value=(TextView)findViewById(R.id.player_inf_minValue);
        cash=(TextView)findViewById(R.id.player_inf_cash_num);
        
        p_hand=(TextView)findViewById(R.id.player_inf_LabelHand);
        p_conc=(TextView)findViewById(R.id.player_inf_LabelConc);
        p_def=(TextView)findViewById(R.id.player_inf_LabelDef);
        p_pas=(TextView)findViewById(R.id.player_inf_LabelPass);
        p_atk=(TextView)findViewById(R.id.player_inf_LabelAtk);
        p_skl=(TextView)findViewById(R.id.player_inf_LabelSkill);
        
        hand_label=(TextView)findViewById(R.id.player_inf_hand);
        conc_label=(TextView)findViewById(R.id.player_inf_conc);
        def_label=(TextView)findViewById(R.id.player_inf_def);
        pas_label=(TextView)findViewById(R.id.player_inf_pass);
        atk_label=(TextView)findViewById(R.id.player_inf_atk);
        skl_label=(TextView)findViewById(R.id.player_inf_skill);
        PAt_label=(TextView)findViewById(R.id.player_inf_row_attributes);
        wage_label=(TextView)findViewById(R.id.player_inf_wage_label);
        min_label=(TextView)findViewById(R.id.player_inf_min_label);
        cash_label=(TextView)findViewById(R.id.player_inf_cash_label);
        demand_label=(TextView)findViewById(R.id.player_demand_txt);
        
		et_oferta=(EditText)findViewById(R.id.Player_inf_editText);
		cbx=(CheckBox)findViewById(R.id.player_inf_checkbox);
		bt_yes=(Button)findViewById(R.id.bt_offer_yes);
		bt_no=(Button)findViewById(R.id.bt_offer_no);
		bt_yes.setOnClickListener(this);
		bt_no.setOnClickListener(this);
		// Fills the views for index 0; it must follow every findViewById above, because it writes
		// to all of those fields.
		refreshLayout();
		}else{
			// Same exit path as advance() uses once the last player has been handled.
			Intent i=new Intent(this,Loading.class); 
			((PassarEstrutura) getApplication()).setSomeVariable(e); 
		    startActivity(i); 
		    finish();
		}
	}

	/**
	 * Handles both buttons. Each path either shows a warning and stays on the current player, or
	 * shows a result popup; closing it, by its button or the back key, moves on to the next one.
	 */
	public void onClick(final View v) {
		if(v==bt_no)
		{
			// The auction runs among the other teams before the popup exists, so valor is final by
			// the time the text is built. A result of -1 means no team bid.
			final int valor=e.db.leilaoJogador(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()));
			LayoutInflater inflater = (LayoutInflater) getSystemService
					(LAYOUT_INFLATER_SERVICE);
				// This inflated view serves only as the anchor token for showAtLocation. The popup
				// itself shows a separate inflation of the same layout.
				View layout = inflater.inflate(R.layout.popup_sell_player,
				                               null);
			  // The final true makes the popup focusable from the start, which lets the back key
			  // dismiss it even though the activity's own onKeyDown blocks back.
			  final PopupWindow popupWindow= new PopupWindow(inflater.inflate(R.layout.popup_sell_player,null,false), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			  
			  popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
				popupWindow.setFocusable(true);
				
				final TextView advise=(TextView)popupWindow.getContentView().findViewById(R.id.popupsel_info);
				final Button bt_back=(Button)popupWindow.getContentView().findViewById(R.id.bt_popup_skip);
				
				// The team name is read after leilaoJogador has returned, so it uses whatever
				// id_equipa the player has at that point.
				if(valor!=-1)
					advise.setText(lista.get(numj).getNome()+" is a new player of "+
							e.db.getEquipa(lista.get(numj).getId_equipa()).getNome()+"!\n"+"The buyer had to spend "+
							NumberFormat.getIntegerInstance().format(valor)+"."
					);
				else advise.setText(lista.get(numj).getNome()+" didn't had any offer"+".");
					
				// numj only advances when the popup closes, by this button or the back key. Until
				// then, lista.get(numj) still refers to the player just auctioned.
				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					
					public void onDismiss() {
						advance();
					}
				});
				bt_back.setOnClickListener(new OnClickListener() {
					
					public void onClick(View arg0) {
						popupWindow.dismiss();
					}
				});
		}

		if(v==bt_yes)
		{
			txtoferta=et_oferta.getText().toString();
			
			// A bid needs both the confirmation tick and numeric text. Without the tick, the text
			// is not read at all and showPopUp0 is the only response.
			if(cbx.isChecked()==true)
			{
				if(checkIfNumber(txtoferta)==true)
				{
					// checkIfNumber accepts signs, so "-5" reaches here. It is then caught by the
					// minimum-value check, unless the player's value is below -5.
					oferta=Integer.valueOf(txtoferta);
					
					// The checks run in a fixed order and only the first failing one shows a
					// warning, so an offer that is both above the cash and below the value reports
					// cash. Because the cash check comes first, the 999,999,999 ceiling can only
					// trigger when the user's cash is above it. An entry such as 1500000000 still
					// parses as an int and reaches that check, while 3000000000 overflows int and
					// gets "Invalid number" instead.
					if(oferta>e.db.getEquipa(e.id_eq_player).getEurosCaixa())
					{
						showPopUp1();
					}
					else if(oferta<lista.get(numj).getValor())
					{
						showPopUp2();
					}
					else if(oferta>999999999)
					{
						showPopUp3();
					}
					else if(e.db.getEquipa(e.id_eq_player).getNumJogadores()==25)
					{
						// The squad limit is tested only for an exact count of 25, as the CPU
						// check in leilaoJogador also caps at 25.
						showPopUp4();
					}
					else
					{
						// The user's offer and team id go into the auction alongside the CPU
						// bidders. The popup that follows always announces a sale, naming the team
						// the player holds after the call.
						final int valor=e.db.leilaoJogador_user(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()), oferta, e.id_eq_player);
						LayoutInflater inflater = (LayoutInflater) getSystemService
								(LAYOUT_INFLATER_SERVICE);
							View layout = inflater.inflate(R.layout.popup_sell_player,
							                               null);
						  final PopupWindow popupWindow= new PopupWindow(inflater.inflate(R.layout.popup_sell_player,null,false), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
						  
						  popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
							popupWindow.setFocusable(true);
							
							final TextView advise=(TextView)popupWindow.getContentView().findViewById(R.id.popupsel_info);
							final Button bt_back=(Button)popupWindow.getContentView().findViewById(R.id.bt_popup_skip);
							
							advise.setText(lista.get(numj).getNome()+" is a new player of "+
									e.db.getEquipa(lista.get(numj).getId_equipa()).getNome()+"!\n"+"The buyer had to spend "+
									NumberFormat.getIntegerInstance().format(valor)+"."
							);
								
							popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
								
								public void onDismiss() {
									advance();
								}
							});
							bt_back.setOnClickListener(new OnClickListener() {
								
								public void onClick(View arg0) {
									popupWindow.dismiss();
								}
							});
					}
				}
				else
				{
					// Clears the rejected text so the next attempt starts empty, while the
					// checkbox stays as it was.
					et_oferta.setText("");
					showPopUp5();
				}
			}
			else
			{
				showPopUp0();
			}
		}
	}
	
	/**
	 * Called only from popup dismiss listeners, so each handled player advances numj exactly once,
	 * however the popup is closed.
	 */
	private void advance()
	{
		numj++;
		// numj can only equal lista.size() here after the last player. refreshLayout() would
		// otherwise index past the end of the list.
		if(numj!=lista.size()){
		refreshLayout();
		}else{
		 Intent i=new Intent(this,Loading.class);
		 ((PassarEstrutura) getApplication()).setSomeVariable(e); 
	     startActivity(i);
	     finish();
		}
	}
	
	/**
	 * Each of the six warning builders shows a modal dialog whose only button closes it. None of
	 * them touches numj, so the same player stays up for another try.
	 */
	private void showPopUp0() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("To make your offer please confirm in the checkbox");
        helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
            }
        });

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
}
	
	private void showPopUp1() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
         helpBuilder.setTitle("Warning!");
         helpBuilder.setMessage("You don't have enough cash");
         helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
         {
             public void onClick(DialogInterface dialog, int which) {
                             // Do nothing...
             }
         });

         AlertDialog helpDialog = helpBuilder.create();
         helpDialog.show();
 }
	
	private void showPopUp2() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
        helpBuilder.setTitle("Warning!");
        helpBuilder.setMessage("Your offer is not high enough");
        helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
            }
        });

        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
}
	
	private void showPopUp3() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
       helpBuilder.setTitle("Warning!");
       // The lower bound shown is the current player's value, matching the minimum-value test in
       // onClick.
       helpBuilder.setMessage("Your offer must be between "+NumberFormat.getIntegerInstance().format(lista.get(numj).getValor())+" and 999,999,999");
       helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
       {
           public void onClick(DialogInterface dialog, int which) {
                           // Do nothing
           }
       });

       AlertDialog helpDialog = helpBuilder.create();
       helpDialog.show();
}
	
	private void showPopUp4() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
     helpBuilder.setTitle("Warning!");
     helpBuilder.setMessage("You can't have more than 25 players");
     helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
     {
         public void onClick(DialogInterface dialog, int which) {
                         // Do nothing
         }
     });

     AlertDialog helpDialog = helpBuilder.create();
     helpDialog.show();
}
	
	private void showPopUp5() {
		 Builder helpBuilder = new AlertDialog.Builder(this);
      helpBuilder.setTitle("Warning!");
      helpBuilder.setMessage("Invalid number");
      helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener()
      {
          public void onClick(DialogInterface dialog, int which) {
                          // Do nothing
          }
      });

      AlertDialog helpDialog = helpBuilder.create();
      helpDialog.show();
}
	
	/**
	 * Returns true for anything Integer.parseInt accepts, including a leading sign. It returns
	 * false for empty text, decimals and values outside the int range, for example "2147483648".
	 */
	public boolean checkIfNumber(String in)
	{
	      try
	      {
	         Integer.parseInt(in);
	      }

	      catch(NumberFormatException e)
	      {
	         return false;
	      }

	      return true;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallowing back keeps the user from leaving mid-auction, so the screen can only be left
		// through advance() or the empty-list exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void refreshLayout(){
		// Both colour strings come from the selling club and go through Color.parseColor, which
		// throws IllegalArgumentException if a stored colour string is malformed.
		fundo.setBackgroundColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
		fundo2.setBackgroundColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
		 club.setText(e.db.getEquipa(lista.get(numj).getId_equipa()).getNome());
    	 club.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         p_name.setText(lista.get(numj).getNome());
         p_name.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         position.setText(lista.get(numj).getPosicao());
         position.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         wage.setText(NumberFormat.getIntegerInstance().format(lista.get(numj).getSalario()));
         wage.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         min_value.setText(NumberFormat.getIntegerInstance().format(lista.get(numj).getValor()));
         min_value.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(e.id_eq_player).getEurosCaixa()));
         cash.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         
         p_hand.setText(Integer.toString(lista.get(numj).getHandling()));
    		p_hand.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    p_conc.setText(Integer.toString(lista.get(numj).getConcentration()));
    		p_conc.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	     p_def.setText(Integer.toString(lista.get(numj).getDefence()));
    		p_def.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    p_pas.setText(Integer.toString(lista.get(numj).getPassing()));
    		p_pas.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    p_atk.setText(Integer.toString(lista.get(numj).getAttacking()));
    		p_atk.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    p_skl.setText(Integer.toString(lista.get(numj).getSkill()));
    		p_skl.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    
    	    hand_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    conc_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    def_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    pas_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    atk_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    skl_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
    	    PAt_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorPrincipal()));
         min_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         cash_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         wage_label.setTextColor(Color.parseColor(e.db.getEquipa(lista.get(numj).getId_equipa()).getCorSecundaria()));
         
         // Resets the bid inputs so a tick or amount given for the previous player cannot carry
         // over.
         cbx.setChecked(false);
         et_oferta.setText("");
         // Calls this class's own estimator, not e.db.leilaoJogador. It draws its own random
         // numbers, so the shown rating is only a guide and can differ from the real auction
         // result.
         int valor=leilaoJogador(lista.get(numj), e.db.getEquipa(lista.get(numj).getId_equipa()));
         // The estimate is either -1 or strictly above the player's value. For example, with a
         // value of 100,000 and an estimate of 200,000, the estimate is above 190,000 but not
         // above 275,000, so the result is "High demand".
         if(valor>(int)(lista.get(numj).getValor()*2.75))
         {
        	 fundo_demand.setBackgroundResource(R.drawable.bola_vermelha);
             demand_label.setText("Very high demand");
         }
         else if(valor>(int)(lista.get(numj).getValor()*1.9) && valor<=(int)(lista.get(numj).getValor()*2.75))
         {
        	 fundo_demand.setBackgroundResource(R.drawable.bolalaranja);
             demand_label.setText("High demand");
         }
         else if(valor>(int)(lista.get(numj).getValor()*1.5) && valor<=(int)(lista.get(numj).getValor()*1.9))
         {
        	 fundo_demand.setBackgroundResource(R.drawable.bolaamarela);
             demand_label.setText("Normal demand");
         }
         else if(valor>(int)(1.25*lista.get(numj).getValor()) && valor<=(int)(lista.get(numj).getValor()*1.5))
         {
        	 fundo_demand.setBackgroundResource(R.drawable.bola_branca);
             demand_label.setText("Low demand");
         }
         else {
        	 // Catches the -1 no-bidder result as well as estimates up to 1.25 times the value.
        	 fundo_demand.setBackgroundResource(R.drawable.bolaverde);
             demand_label.setText("Very low demand");
          }

	}
	
	/** Estimates the best offer a CPU team would make for the player, or -1 if no team would bid. */
	public int leilaoJogador(final Jogador j, Equipa v)
    {
        // Each of the three factors is reassigned in every branch before use, so no value leaks
        // from one team to the next.
        double indiceM=1.0, indiceC=1.0, indiceS=1.0;
        // Starting at the player's value means a team only wins if it bids strictly more. A bid
        // equal to or below the value leaves id_max at -1.
        int oferta_max=j.getValor();
        int id_max=-1;
        double indice;
        int oferta;

        // Scans every team in e.db.getEquipas(), keeping the single highest qualifying offer. On
        // ties, the first team reached in the map's iteration order keeps the lead.
        for(Equipa eq: e.db.getEquipas().values())
        {
            // The solvency index is computed for every team, including ones the filter below then
            // skips.
            indice=eq.calculate_indiceSolvencia();

            // A team bids only if it is CPU-run, is not the current owner, has 80% of its cash
            // (truncated) above the player's value, and has fewer than 25 players.
            if(eq.CPU==true && eq.getId()!=v.getId() && (int)(eq.getEurosCaixa()*(0.8))>j.getValor() && eq.getNumJogadores()<25)
            {
                //indice mediaOverall
                if(eq.getMediaOverall()/j.getOverall()>=2)
                    indiceM=0.65;
                else if(eq.getMediaOverall()/j.getOverall()>1 && eq.getMediaOverall()/j.getOverall()<2)
                    indiceM=0.80;
                else if(eq.getMediaOverall()/j.getOverall()<=1 && eq.getMediaOverall()/j.getOverall()>0.75)
                    indiceM=1.15;
                else if(eq.getMediaOverall()/j.getOverall()<=0.75 && eq.getMediaOverall()/j.getOverall()>0.5)
                    indiceM=1.35;
                else indiceM=1.55+Math.random()*0.2;

                //indice risco
                if(indice>2)
                    indiceS=(Math.random()/1.55);
                else if(indice<=2 && indice>1.5)
                    indiceS=(Math.random()/2);
                else if(indice<=1.5 && indice>1)
                    indiceS=(Math.random()/2.3);
                else if(indice<=1 && indice>0)
                    indiceS=(Math.random()/2.5);
                else
                    indiceS=(Math.random()/3);

                //indice caixa-valor
                if(eq.getEurosCaixa()/j.getValor()>=6)
                    indiceC=1.25+Math.random()/5;
                else if(eq.getEurosCaixa()/j.getValor()>=5 && eq.getEurosCaixa()/j.getValor()<6)
                    indiceC=1.25;
                else if(eq.getEurosCaixa()/j.getValor()>=4 && eq.getEurosCaixa()/j.getValor()<5)
                    indiceC=1.17;
                else if(eq.getEurosCaixa()/j.getValor()>=3 && eq.getEurosCaixa()/j.getValor()<4)
                    indiceC=1.12;
                else if(eq.getEurosCaixa()/j.getValor()<3 && eq.getEurosCaixa()/j.getValor()>=2)
                    indiceC=1.05;
                else if(eq.getEurosCaixa()/j.getValor()<2 && eq.getEurosCaixa()/j.getValor()>=1)
                    indiceC=1;
                else indiceC=0.77;

                // The offer is the value times (1+S)(0.6+S)·C·M. For a value of 100,000, with
                // S=0.2, C=1.12 (cash of 350,000 gives a ratio of 3.5) and M=1.15, the factor is
                // 1.2·0.8·1.12·1.15≈1.2365, so the offer is about 123,648 after truncation.
                oferta=(int)(j.getValor()*((1+indiceS)*(0.6+indiceS)*indiceC*indiceM));
                // Caps the bid at 80% of the team's cash, the same margin the entry filter uses.
                // In the example, 80% of 350,000 is 280,000, so 123,648 is kept.
                if(oferta>(int)(eq.getEurosCaixa()*(0.8)))
                    oferta=(int)(eq.getEurosCaixa()*(0.8));

                if(oferta>oferta_max)
                {
                    oferta_max=oferta;
                    id_max=eq.getId();
                }
            }
        }

        // No bid was above the value, so the -1 sentinel replaces the value. Callers read -1 as
        // "no offer".
        if(id_max==-1)
        {
            //nada
            oferta_max=-1;
        }

        return oferta_max;
    }

}
