/*
 * Binds seven LoginActivity fields to views of the activity layout by resource id, throwing if any
 * is missing or of the wrong type, and nulls all seven on unbind. The one-argument constructor
 * searches the window's decor view. unbind works once only: it clears target first, so a second
 * call throws IllegalStateException.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.login_logo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'login_logo'", ImageView.class);
    // btnLogin binds to the id btn_login2, so the layout must contain a view with that id.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login2, "field 'btnLogin'", Button.class);
    target.link_signup = Utils.findRequiredViewAsType(source, R.id.link_signup, "field 'link_signup'", TextView.class);
    // findRequiredView does no type check here, because parent_view is declared as a plain View.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.tvEnvServer = Utils.findRequiredViewAsType(source, R.id.tv_env_server, "field 'tvEnvServer'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUsername = null;
    target.inputPassword = null;
    target.login_logo = null;
    target.btnLogin = null;
    target.link_signup = null;
    target.parent_view = null;
    target.tvEnvServer = null;
  }
}
