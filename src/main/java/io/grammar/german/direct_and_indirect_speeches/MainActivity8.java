package io.grammar.german.direct_and_indirect_speeches;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity8 extends AppCompatActivity {
    private EditText et;
    private Button bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main8);

        et=findViewById(R.id.editTextTextPersonName);
        bt=findViewById(R.id.button2);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float rupees;
                try{
                    // Empty or non-numeric input returns before any checkout is built.
                    rupees=Float.parseFloat(et.getText().toString());
                }catch (NumberFormatException e){
                    // no valid amount entered
                    return;
                }
                // Converts to the smallest currency unit (paise for INR): 12.34 becomes 1234.
                // Rounding absorbs float error, e.g. 0.29f*100 gives 28.999998, which rounds to
                // 29.
                // Math.round clamps values beyond the int range to Integer.MAX_VALUE.
                int amount= Math.round(rupees*100);

                final Checkout co=new Checkout();

                co.setKeyID("YOUR_RAZORPAY_KEY_ID");
                co.setImage(R.drawable.negative);

                final JSONObject obj=new JSONObject();
                try{
                    obj.put("name", "Example Shop");

                    //you can provide the description
                    obj.put("description", "Test payment");

                    obj.put("theme.color", "#25383C");

                    obj.put("currency", "INR");

                    //you can provide the amount
                    obj.put("amount", amount);

                    obj.put("prefill.contact","0000000000");

                    //you can provide email id
                    obj.put("prefill.email","customer@mail.example");

                    // Inside the try block, so if any put throws, checkout is never opened.
                    co.open(MainActivity8.this,obj);
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        });

    }

}
