/*
 * After the player turns down an offer, runs the db's manager change for the offering team and
 * reports who was fired and who took over, with the same layout and text as ManagersDance. The
 * offering team's id arrives as the "novo" extra and goes to dancaAfterRefuse, whose result is
 * read back through getId_in and getId_out. Skip stores the shared Estrutura on the application
 * object and opens Players_buy; Back does nothing.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ManagersProp_refusal extends Activity implements View.OnClickListener{
	
	private Estrutura e;
	
	/**
	 * Holds the "novo" extra only until dancaAfterRefuse runs, then is overwritten with the db's
	 * id_out.
	 */
	private int despedido;
	private int promov;
	
	protected Button bt_skip;
	
	protected TextView danca1;
	protected TextView danca2;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.managers_dance);
	    
	    e = ((PassarEstrutura) this.getApplication()).getSomeVariable(); 
	    
	    Bundle extras = getIntent().getExtras();
	    despedido = extras.getInt("novo");
	    
	    this.bt_skip = (Button) findViewById(R.id.bt_danca_skip);
	  
	    this.danca1 = (TextView) findViewById(R.id.danca1);
	    
	    this.danca2 = (TextView) findViewById(R.id.danca2);
	    
	    bt_skip.setOnClickListener(this);
	    
	    // Must run before getId_in and getId_out, which report the outcome of this call.
	    e.db.dancaAfterRefuse(despedido);
	    
	    promov = e.db.getId_in();
	    despedido = e.db.getId_out();
	    
	    // The "(ex ...)" part is dropped when despedido is 0. No text is set at all when promov is -1.
	    if(promov != -1 && despedido !=0){
    		danca1.setText(e.db.getTreinadores().get(despedido).getNome_manager() + ", " + e.db.getEquipa(promov).getNome() 
    			+ " manager, was fired!");
    		danca2.setText(e.db.getTreinadores().get(promov).getNome_manager() 
    				+ " (ex " + e.db.getEquipa(despedido).getNome()  + ")" + " takes charge.");
    	}
    	if(promov != -1 && despedido ==0){
    		danca1.setText(e.db.getTreinadores().get(despedido).getNome_manager() + ", " + e.db.getEquipa(promov).getNome() 
	    			+ " manager, was fired!");
	    		danca2.setText(e.db.getTreinadores().get(promov).getNome_manager() + " takes charge.");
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
            // This is the only exit, since Back is consumed; e is stored back first so Players_buy
            // sees the changed db.
            Intent i = new Intent(this, Players_buy.class);
            ((PassarEstrutura)this.getApplication()).setSomeVariable(e); 
            startActivity(i);
            finish();
		}

	}

	
	
}
