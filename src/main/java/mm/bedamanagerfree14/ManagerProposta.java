/*
 * Shows an offer for the player's manager to move from team antigo to team novo, and acts on the
 * answer. It lays out both teams' division, league place, squad value and cash side by side. The
 * two team ids arrive as intent extras, and the shared Estrutura comes from the application
 * object; it is stored back there before each next screen starts, so that screen sees the changes.
 * Accepting swaps the two managers between the teams in the db, hands team novo to the player and
 * opens Players_buy. Refusing opens ManagersProp_refusal with novo's id. Back is swallowed, so the
 * screen can only be left through its two buttons.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.NumberFormat;

public class ManagerProposta extends Activity implements View.OnClickListener{
	
	/**
	 * Game state shared between screens; its db holds the teams and the managers, and this code
	 * looks both up by team id.
	 */
	private Estrutura e;
	
	private SharedData data;
	
	private Button bt_yes;
	private Button bt_no;
	
	/**
	 * Read from the extras "antigo" and "novo"; ManagersDance fills them with the player's current
	 * team and the team that fired its manager.
	 */
	private int antigo_id;
	private int novo_id;

	
	private TextView team_ant;
	private TextView team_nova;
	private TextView team_ant_div;
	private TextView team_nova_div;
	private TextView team_ant_pos;
	private TextView team_nova_pos;
	private TextView team_ant_valor;
	private TextView team_nova_valor;
	private TextView team_ant_cash;
	private TextView team_nova_cash;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.manager_proposal);
	    
	    e = ((PassarEstrutura) this.getApplication()).getSomeVariable(); 
	    Bundle extras = getIntent().getExtras();
	    // getExtras() must be non-null here; a missing key reads as 0, which lies outside the 1–48
	    // range the background table below covers.
	    antigo_id = extras.getInt("antigo");
	    novo_id = extras.getInt("novo");
	    
	    team_ant = (TextView) findViewById(R.id.prop_team_ant);
	    team_nova = (TextView) findViewById(R.id.prop_team_nova);
	    
	    team_ant_div = (TextView) findViewById(R.id.prop_team_ant_div);
	    team_nova_div = (TextView) findViewById(R.id.prop_team_nova_div);
	    
	    team_ant_pos = (TextView) findViewById(R.id.prop_team_ant_lug);
	    team_nova_pos = (TextView) findViewById(R.id.prop_team_nova_lug);
	    
	    team_ant_valor = (TextView) findViewById(R.id.prop_team_ant_valor);
	    team_nova_valor = (TextView) findViewById(R.id.prop_team_nova_valor);
	    
	    team_ant_cash = (TextView) findViewById(R.id.prop_team_ant_cash);
	    team_nova_cash = (TextView) findViewById(R.id.prop_team_nova_cash);
	    
	    bt_yes = (Button) findViewById(R.id.bt_prop_yes);
	    bt_no = (Button) findViewById(R.id.bt_prop_no);
	    
	    bt_yes.setOnClickListener(this);
	    bt_no.setOnClickListener(this);
	    
	    // Color.parseColor throws IllegalArgumentException if a team's secondary colour string
	    // cannot be parsed, which would stop the screen from opening.
	    team_ant.setTextColor(Color.parseColor(e.db.getEquipa(antigo_id).getCorSecundaria()));
	    team_nova.setTextColor(Color.parseColor(e.db.getEquipa(novo_id).getCorSecundaria()));

	    team_ant.setText(e.db.getEquipa(antigo_id).getNome());
	    team_nova.setText(e.db.getEquipa(novo_id).getNome());
	    
	    team_ant_div.setText(Integer.toString(e.db.getEquipa(antigo_id).getDivisao()));
	    team_ant_pos.setText(Integer.toString(e.db.getEquipa(antigo_id).getLugar()));
	    // getIntegerInstance groups digits by the default locale and drops fractions, e.g. 1500000
	    // shows as 1,500,000 in an English locale.
	    team_ant_valor.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(antigo_id).getValor_equipa()));
	    team_ant_cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(antigo_id).getEurosCaixa()));
	    
	    team_nova_div.setText(Integer.toString(e.db.getEquipa(novo_id).getDivisao()));
	    team_nova_pos.setText(Integer.toString(e.db.getEquipa(novo_id).getLugar()));
	    team_nova_valor.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(novo_id).getValor_equipa()));
	    team_nova_cash.setText(NumberFormat.getIntegerInstance().format(e.db.getEquipa(novo_id).getEurosCaixa()));
	    
	    
	    
	    // Each id from 1 to 48 appears in exactly one of the following conditions, so at most one
	    // background is set; any other id, such as 0, keeps the layout's default. A new team id
	    // must be added to one list here and to the matching list for novo_id below.
	    if(antigo_id == 14 || antigo_id == 30){team_ant.setBackgroundResource(R.drawable.chourico_darkred);}
	    if(antigo_id == 3 || antigo_id == 15 || antigo_id ==17 || antigo_id ==29 
	    		|| antigo_id ==31 || antigo_id ==32 || antigo_id ==36 || antigo_id ==37 
	    		|| antigo_id ==39 || antigo_id ==40 || antigo_id ==42 || antigo_id ==46 || antigo_id ==48){team_ant.setBackgroundResource(R.drawable.chou_branco);}
	    if(antigo_id == 2 || antigo_id == 7 || antigo_id == 10 || antigo_id == 13 
	    		|| antigo_id == 12 || antigo_id ==18 || antigo_id ==19 || antigo_id ==25 
	    		|| antigo_id ==28 || antigo_id ==41){team_ant.setBackgroundResource(R.drawable.chou_vermelho);}
	    if(antigo_id==8){team_ant.setBackgroundResource(R.drawable.chou_amarelo);}
	    if(antigo_id==5 || antigo_id==20 || antigo_id ==24 || antigo_id ==16){team_ant.setBackgroundResource(R.drawable.chou_azul_claro);}
	    if(antigo_id==6 || antigo_id==9 || antigo_id==22 || antigo_id ==26 || antigo_id ==35 
	    		|| antigo_id ==38 || antigo_id ==47){team_ant.setBackgroundResource(R.drawable.chou_azul_porto);}
	    if(antigo_id==1 || antigo_id==11 || antigo_id ==33){team_ant.setBackgroundResource(R.drawable.chou_barcelona);}
	    if(antigo_id==27){team_ant.setBackgroundResource(R.drawable.chou_laranja);}
	    if(antigo_id==4 || antigo_id ==23 || antigo_id==43){team_ant.setBackgroundResource(R.drawable.choupreto);}
	    if(antigo_id==21 || antigo_id ==44){team_ant.setBackgroundResource(R.drawable.chou_roxo);}
	    if(antigo_id==34 || antigo_id ==45){team_ant.setBackgroundResource(R.drawable.chou_verde);}
	    
	    
	    // The same id-to-background table, applied to the offering team's label; the two tables
	    // must be kept in step.
	    if(novo_id == 14 || novo_id == 30){team_nova.setBackgroundResource(R.drawable.chourico_darkred);}
	    if(novo_id == 3 || novo_id == 15 || novo_id ==17 || novo_id ==29 
	    		|| novo_id ==31 || novo_id ==32 || novo_id ==36 || novo_id ==37 
	    		|| novo_id ==39 || novo_id ==40 || novo_id ==42 || novo_id ==46 || novo_id ==48){team_nova.setBackgroundResource(R.drawable.chou_branco);}
	    if(novo_id == 2 || novo_id == 7 || novo_id == 10 || novo_id == 13 
	    		|| novo_id == 12 || novo_id ==18 || novo_id ==19 || novo_id ==25 
	    		|| novo_id ==28 || novo_id ==41){team_nova.setBackgroundResource(R.drawable.chou_vermelho);}
	    if(novo_id==8){team_nova.setBackgroundResource(R.drawable.chou_amarelo);}
	    if(novo_id==5 || novo_id==20 || novo_id ==24 || novo_id ==16){team_nova.setBackgroundResource(R.drawable.chou_azul_claro);}
	    if(novo_id==6 || novo_id==9 || novo_id==22 || novo_id ==26 || novo_id ==35 
	    		|| novo_id ==38 || novo_id ==47){team_nova.setBackgroundResource(R.drawable.chou_azul_porto);}
	    if(novo_id==1 || novo_id==11 || novo_id ==33){team_nova.setBackgroundResource(R.drawable.chou_barcelona);}
	    if(novo_id==27){team_nova.setBackgroundResource(R.drawable.chou_laranja);}
	    if(novo_id==4 || novo_id ==23 || novo_id==43){team_nova.setBackgroundResource(R.drawable.choupreto);}
	    if(novo_id==21 || novo_id ==44){team_nova.setBackgroundResource(R.drawable.chou_roxo);}
	    if(novo_id==34 || novo_id ==45){team_nova.setBackgroundResource(R.drawable.chou_verde);}
	    
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    // Consuming Back leaves the buttons as the only way to answer the offer.
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		
		if(v == bt_no){
			
			// Only the offering team id is passed on; the refusal screen hands it to
			// dancaAfterRefuse.
			Intent i = new Intent(this, ManagersProp_refusal.class);
			((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			i.putExtra("novo", novo_id);
			startActivity(i);
			finish();
		}
		
		if(v == bt_yes){
			
			// Swap the managers: each is first given its new team id, then the map entries are
			// exchanged through spare keys 50 and 51. Trace with A at key antigo and N at key
			// novo: N gets team antigo, A gets team novo, 50→N, 51→A, both real keys are removed,
			// then antigo→N and novo→A. Keys 50 and 51 must not hold real managers, since they are
			// overwritten here and removed afterwards.
			e.db.getTreinadores().get(novo_id).setId_equipa(antigo_id);
			e.db.getTreinadores().get(antigo_id).setId_equipa(novo_id);
			
			e.db.getTreinadores().put(50, e.db.getTreinadores().get(novo_id));
			e.db.getTreinadores().put(51, e.db.getTreinadores().get(antigo_id));
			
			e.db.getTreinadores().remove(Integer.valueOf(antigo_id));
			e.db.getTreinadores().remove(Integer.valueOf(novo_id));
			
			e.db.getTreinadores().put(antigo_id, e.db.getTreinadores().get(50));
			e.db.getTreinadores().put(novo_id, e.db.getTreinadores().get(51));
			
			// When antigo_id is 0, the old team gets no addManager call and neither club count is
			// raised; the new team always gets the manager now stored under novo_id.
			if(antigo_id != 0){
				e.db.getTreinadores().get(novo_id).addN_clubes();
				e.db.getTreinadores().get(antigo_id).addN_clubes();
			
				e.db.getEquipas().get(antigo_id).addManager(e.db.getTreinadores().get(antigo_id));
			}
			e.db.getEquipas().get(novo_id).addManager(e.db.getTreinadores().get(novo_id));
			
			e.db.getTreinadores().remove(Integer.valueOf(50));
			e.db.getTreinadores().remove(Integer.valueOf(51));
			
			// After the swap, get(novo_id) is the manager who came from antigo (A in the trace)
			// and get(antigo_id) is N. So the promotion, the activity flag and the value 25 go to
			// A, and the dismissal and the value 15 go to N.
			e.db.getTreinadores().get(novo_id).setActivo(true);
			e.db.getTreinadores().get(novo_id).addN_promovido();
			e.db.getTreinadores().get(antigo_id).addN_despedido();
			e.db.getTreinadores().get(novo_id).setM_manobra(25);
			e.db.getTreinadores().get(antigo_id).setM_manobra(15);
			
			// The old team goes to computer control and the new one to the player; setId_player
			// then points the game at team novo.
			e.db.getEquipas().get(antigo_id).CPU = true;
			e.db.getEquipas().get(novo_id).CPU = false;
		
			e.setId_player(novo_id);
			
			// The two user lists were built for the previous team, so they are emptied before the
			// buying screen.
			e.user11.clear();
        	e.user18.clear();
			
			Intent i = new Intent(this, Players_buy.class);
			((PassarEstrutura)this.getApplication()).setSomeVariable(e); 
			startActivity(i);
			finish();
		}
	}
}
