/*
 * Lets the user change the team's strategy and attitude during a match interval, then returns to
 * the Intervalo screen. onCreate pulls the shared Estrutura and the current match objects from the
 * PassarEstrutura application object, wires nine buttons to one click handler and highlights the
 * stored choices. Each strategy or attitude click writes straight into e.user and repaints its
 * button group, so one button per group is orange and the rest are white. The back button pushes e
 * and the match objects back into the application object before starting Intervalo and finishing,
 * so the next screen reads the updated state.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class Intervalo_estrategia extends Activity implements View.OnClickListener{
	private Estrutura e;
	protected Button bt_back, bt_poss, bt_atk, bt_def, bt_normal,bt_ca,bt_soft,bt_norm2,bt_agress;
	private String estrateg;
	/**
	 * taca selects cup mode, where only one match exists; prolog is read only so it can be
	 * forwarded to Intervalo in cup mode.
	 */
	private boolean taca, prolog;
	/**
	 * Cup mode fills only um; dois to seis stay null and are not sent back in that mode.
	 */
	private Jogo_user um,dois,tres,quatro,cinco,seis;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalo_estrategia);
		e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
		Bundle extras = getIntent().getExtras();
		// getExtras must return a Bundle, so this screen has to be started with extras; a missing
		// taca key reads as false and means league mode.
		taca = extras.getBoolean("taca");
		prolog = extras.getBoolean("prolog");
		um = ((PassarEstrutura) this.getApplication()).getJogo1();
		if(taca==false){
			dois = ((PassarEstrutura) this.getApplication()).getJogo2();
			tres = ((PassarEstrutura) this.getApplication()).getJogo3();
			quatro = ((PassarEstrutura) this.getApplication()).getJogo4();
			cinco = ((PassarEstrutura) this.getApplication()).getJogo5();
			seis = ((PassarEstrutura) this.getApplication()).getJogo6();
		}	
		bt_back = (Button) findViewById(R.id.bt_ment_back);
		bt_poss = (Button) findViewById(R.id.bt_ment_poss);
		bt_def = (Button) findViewById(R.id.bt_ment_def);
		bt_normal = (Button) findViewById(R.id.bt_ment_norm);
		bt_ca = (Button) findViewById(R.id.bt_ment_ca);
		bt_atk = (Button) findViewById(R.id.bt_ment_atk);
		bt_soft = (Button) findViewById(R.id.bt_strat_soft);
		bt_norm2 = (Button) findViewById(R.id.bt_strat_normal);
		bt_agress = (Button) findViewById(R.id.bt_strat_hard);
		bt_back.setOnClickListener(this);
		bt_poss.setOnClickListener(this);
		bt_def.setOnClickListener(this);
		bt_normal.setOnClickListener(this);
		bt_ca.setOnClickListener(this);
		bt_atk.setOnClickListener(this);
		bt_soft.setOnClickListener(this);
		bt_norm2.setOnClickListener(this);
		bt_agress.setOnClickListener(this);
		
		// The strategy is compared by exact string, so a value outside these five leaves every
		// strategy button unhighlighted; the same holds for an attitude outside 1 to 3.
		if("Defending".equals(e.user.getEstrategia()))
			bt_def.setBackgroundResource(R.drawable.chou_laranja);
		if("Normal".equals(e.user.getEstrategia()))
			bt_normal.setBackgroundResource(R.drawable.chou_laranja);
		if("Counter_attack".equals(e.user.getEstrategia()))
			bt_ca.setBackgroundResource(R.drawable.chou_laranja);
		if("Posse".equals(e.user.getEstrategia()))
			bt_poss.setBackgroundResource(R.drawable.chou_laranja);
		if("Attack".equals(e.user.getEstrategia()))
			bt_atk.setBackgroundResource(R.drawable.chou_laranja);
		if(e.user.getAtitude()==1)
			bt_soft.setBackgroundResource(R.drawable.chou_laranja);
		if(e.user.getAtitude()==2)
			bt_norm2.setBackgroundResource(R.drawable.chou_laranja);
		if(e.user.getAtitude()==3)
			bt_agress.setBackgroundResource(R.drawable.chou_laranja);
		
	}

	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the hardware back key leaves bt_back as the only way out in this class, and
        // that path stores the state and opens Intervalo.
        if (keyCode == KeyEvent.KEYCODE_BACK)
             return true;
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public void onClick(View v) {
		if(v==bt_back){
			// League mode hands back all six matches with setJogos; cup mode below hands back only
			// um via setJogo_taca and also forwards prolog.
			if(taca==false){
				Intent i = new Intent(this, Intervalo.class);
			    ((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
			    ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				i.putExtra("taca", false);
				startActivity(i);
				finish();
			}else if(taca==true){
				Intent i = new Intent(this, Intervalo.class);
			    ((PassarEstrutura) this.getApplication()).setJogo_taca(um);
			    ((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				i.putExtra("taca", true);
				i.putExtra("prolog", prolog);
				startActivity(i);
				finish();
			}
		}
		// Strategy and attitude buttons save to e.user at once, so the choice stands even before
		// back is pressed; the blocks are separate ifs, but a view matches at most one button.
		if(v==bt_def){
			bt_def.setBackgroundResource(R.drawable.chou_laranja);
			bt_normal.setBackgroundResource(R.drawable.chou_branco);
			bt_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_poss.setBackgroundResource(R.drawable.chou_branco);
			bt_atk.setBackgroundResource(R.drawable.chou_branco);
			estrateg="Defending";
			e.user.setEstrategia(estrateg);
		}
		if(v==bt_ca){
			bt_def.setBackgroundResource(R.drawable.chou_branco);
			bt_normal.setBackgroundResource(R.drawable.chou_branco);
			bt_ca.setBackgroundResource(R.drawable.chou_laranja);
			bt_poss.setBackgroundResource(R.drawable.chou_branco);
			bt_atk.setBackgroundResource(R.drawable.chou_branco);
			estrateg="Counter_attack";
			e.user.setEstrategia(estrateg);
		}
		if(v==bt_normal){
			bt_def.setBackgroundResource(R.drawable.chou_branco);
			bt_normal.setBackgroundResource(R.drawable.chou_laranja);
			bt_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_poss.setBackgroundResource(R.drawable.chou_branco);
			bt_atk.setBackgroundResource(R.drawable.chou_branco);
			estrateg="Normal";
			e.user.setEstrategia(estrateg);
		}
		if(v==bt_atk){
			bt_def.setBackgroundResource(R.drawable.chou_branco);
			bt_normal.setBackgroundResource(R.drawable.chou_branco);
			bt_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_poss.setBackgroundResource(R.drawable.chou_branco);
			bt_atk.setBackgroundResource(R.drawable.chou_laranja);
			estrateg="Attack";
			e.user.setEstrategia(estrateg);
		}
		if(v==bt_poss){
			bt_def.setBackgroundResource(R.drawable.chou_branco);
			bt_normal.setBackgroundResource(R.drawable.chou_branco);
			bt_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_poss.setBackgroundResource(R.drawable.chou_laranja);
			bt_atk.setBackgroundResource(R.drawable.chou_branco);
			estrateg="Posse";
			e.user.setEstrategia(estrateg);
		}
		// Attitude is stored as 1, 2 or 3 for the soft, normal and aggressive buttons, matching
		// the highlight checks in onCreate.
		if(v==bt_soft){
			bt_soft.setBackgroundResource(R.drawable.chou_laranja);
			bt_norm2.setBackgroundResource(R.drawable.chou_branco);
			bt_agress.setBackgroundResource(R.drawable.chou_branco);
			e.user.setAtitude(1);
		}
		if(v==bt_norm2){
			bt_norm2.setBackgroundResource(R.drawable.chou_laranja);
			bt_soft.setBackgroundResource(R.drawable.chou_branco);
			bt_agress.setBackgroundResource(R.drawable.chou_branco);
			e.user.setAtitude(2);
		}
		if(v==bt_agress){
			bt_agress.setBackgroundResource(R.drawable.chou_laranja);
			bt_norm2.setBackgroundResource(R.drawable.chou_branco);
			bt_soft.setBackgroundResource(R.drawable.chou_branco);
			e.user.setAtitude(3);
		}	
	}

	/**
	 * Calls the four e.db save methods and then the three e save methods, each with its own
	 * _shared file name; the first IOException skips every later save and is only printed.
	 */
	public void gravar_shared(){
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt", this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt", this);
			e.db.saveJogadores("salveiJogadores_shared.txt", this);
			e.db.saveEstadios("salveiEstadios_shared.txt", this);
			e.saveInformacoes(this,"salveiInfo_shared.txt");
			e.saveResultados(this,"salveiResultados_shared.txt");
			e.saveResultados_taca(this,"salveiResultados_taca_shared.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}
}
