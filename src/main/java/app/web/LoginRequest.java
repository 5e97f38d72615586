package app.web;

import app.tabs.TabAction;

/** A login to run for a tab action. */
public final class LoginRequest {
   public final TabAction action;

   public LoginRequest(TabAction action) {
      this.action = action;
   }
}
