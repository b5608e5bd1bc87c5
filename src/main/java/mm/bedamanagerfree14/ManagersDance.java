/*
 * Runs one round of manager changes in the db, reports it, and chooses the player's next screen
 * from the two ids the round leaves. When both ids are -1, the player goes straight to
 * Players_buy. If the player's team is desp, ManagerProposta opens with promov as the offering
 * team. If it is promov, the player is moved to desp and this report stays up. In every other case
 * the report is shown and Skip leads to Players_buy. onDestroy detaches the view tree's drawables.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class ManagersDance extends Activity implements View.OnClickListener{
	
	private Estrutura e;
	
	/**
	 * Read after dancaTreinadores: promov is the team whose manager is reported fired, and desp is
	 * the team the incoming manager is reported as coming from.
	 */
	private int promov;
	private int desp;
	
	protected Button bt_skip;
	
	protected TextView danca1;
	protected TextView danca2;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.managers_dance);
	    
	    e = ((PassarEstrutura) this.getApplication()).getSomeVariable(); 
	    
	    this.bt_skip = (Button) findViewById(R.id.bt_danca_skip);
	    
	    this.danca1 = (TextView) findViewById(R.id.danca1);
	   
	    this.danca2 = (TextView) findViewById(R.id.danca2);
	    
	    bt_skip.setOnClickListener(this);
	    
	    e.db.dancaTreinadores();
	    
	    promov = e.db.getId_in();
	    desp = e.db.getId_out();
	    
	    // Neither id is the player's team, so the round is only reported. When desp is 0 the "(ex
	    // ...)" part is left out, though the fired line still reads the manager stored under key
	    // 0.
	    if(e.id_eq_player != promov && e.id_eq_player != desp){
	    	if(promov != -1 && desp !=0){
	    		danca1.setText(e.db.getTreinadores().get(desp).getNome_manager() + ", " + e.db.getEquipa(promov).getNome() 
	    			+ " manager, was fired!");
	    		danca2.setText(e.db.getTreinadores().get(promov).getNome_manager() 
	    				+ " (ex " + e.db.getEquipa(desp).getNome()  + ")" + " takes charge.");
	    	}
	    	if(promov != -1 && desp ==0){
	    		danca1.setText(e.db.getTreinadores().get(desp).getNome_manager() + ", " + e.db.getEquipa(promov).getNome() 
		    			+ " manager, was fired!");
		    		danca2.setText(e.db.getTreinadores().get(promov).getNome_manager() + " takes charge.");
	    	}
	    }
	    
	    // The player's own team fired its manager, so the player continues at desp and the lineup
	    // lists are cleared. This report is then the screen he sees, not the offer screen below.
	    boolean despedido = e.id_eq_player == promov;
	    if(despedido){
	    	
	    	// With desp 0 this branch sets no text, so both labels are left unset.
	    	if(promov != -1 && desp !=0){
	    		danca1.setText(e.db.getTreinadores().get(desp).getNome_manager() + ", " + e.db.getEquipa(promov).getNome() 
	    			+ " manager, was fired!");
	    		danca2.setText(e.db.getTreinadores().get(promov).getNome_manager() 
	    				+ " (ex " + e.db.getEquipa(desp).getNome()  + ")" + " takes charge.");
	    	}
  	
	    	e.setId_player(desp);
    		e.user11.clear();
	    	e.user18.clear();
	    	
	    }
	    
	    // Only the exact pair -1/-1 skips the screen; promov -1 with any other desp stays here
	    // with no text set.
	    if(promov == -1 && desp == -1){
	    	Intent i = new Intent(this, Players_buy.class);
            ((PassarEstrutura)this.getApplication()).setSomeVariable(e); 
            startActivity(i);
            finish();
	    }
	    
	    // despedido was captured before setId_player(desp), so a player just moved to desp is not
	    // offered a job by the club he left.
	    if(e.id_eq_player == desp && !despedido){
	    	
	    	Intent i = new Intent(this, ManagerProposta.class);
	    	i.putExtra("novo", promov);	
	    	i.putExtra("antigo", desp);
	    	((PassarEstrutura)this.getApplication()).setSomeVariable(e); 
	    	startActivity(i);
	    	finish();
	    }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	    if (keyCode == KeyEvent.KEYCODE_BACK) 
	    {
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		
		if(bt_skip == v){
            Intent i = new Intent(this, Players_buy.class);
            ((PassarEstrutura)this.getApplication()).setSomeVariable(e); 
            startActivity(i);
            finish();
		}

	}
	
	@Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The traversal is depth-first: each child is cleared before its parent's removeAllViews.
        // Clearing background callbacks and dropping children releases the drawables' hold on the
        // views. System.gc only requests a collection.
        unbindDrawables(findViewById(R.id.danca_main));
        System.gc();
    }
	
	private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
	
}
