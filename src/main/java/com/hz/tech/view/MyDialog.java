/*
 * A custom dialog assembled by the nested Builder. Callers set a title, a message or a custom
 * view, up to four buttons and the sizes. create() then inflates R.layout.dialog, fills or hides
 * each part, wires the button clicks to the stored listeners, and adds the layout to a MyDialog
 * styled with R.style.dialog_style. The outer class only forwards its constructors.
 */
package com.hz.tech.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syneren.ep.R;

import java.util.List;

public class MyDialog extends Dialog {

	public MyDialog(Context context, int theme) {
		super(context, theme);
	}

	public MyDialog(Context context) {
		super(context);
	}

	/**
	 * Helper class for creating a custom dialog
	 */
	public static class Builder {

		/**
		 * Must be an Activity, because create() casts it to read the display metrics.
		 */
		private Context context;
		private String title;
		private CharSequence message;
		private String positiveButtonText;
		private String neutralButtonText;
		private String negativeButtonText;
		private String secondButtonText;
		private View contentView;
		/**
		 * Null until create() runs; after that it holds the inflated layout, so callers can reach
		 * its views.
		 */
		View layoutView;
		private boolean isContentInvisible;
		/**
		 * height is used both for a custom content view and for the dialog window; it defaults to
		 * WRAP_CONTENT.
		 */
		private int height, width;
		/**
		 * Read only in create(), so it must be set before create() is called, like every other
		 * setter here.
		 */
		private boolean isCancleble = true;
		private Button positiveButton;
		private boolean issetHeight = false;
		
		private List<String> listStr;

		DialogInterface.OnClickListener positiveButtonClickListener;
		DialogInterface.OnClickListener neutralButtonClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;
		DialogInterface.OnClickListener secondButtonClickListener;
		/**
		 * 0 means the layout's own background is kept; create() applies an id only when it is
		 * greater than 0.
		 */
		int positiveButtonBgID = 0;// 确定背景
		int secondButtonBgID = 0;// 中部背景

		public Builder(Context context) {
			this.context = context;
			this.width = ViewGroup.LayoutParams.MATCH_PARENT;
			this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}

		public Builder(Context context, int width, int height) {
			this.context = context;
			this.width = width;
			this.height = height;
		}

		public boolean isContentInvisible() {
			return isContentInvisible;
		}

		public void setContentInvisible(boolean isContentInvisible) {
			this.isContentInvisible = isContentInvisible;
		}

		/**
		 * Set the Dialog message from String
		 */
		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public Builder setMessage(int message) {
			// getText keeps any styling in the resource, since message is a CharSequence.
			this.message = context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */
		public Builder setTitle(int title) {
			// The resource must be plain text: for styled text getText returns a non-String
			// CharSequence, and the cast would throw.
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNeutralButton(String neutralButtonText,
				DialogInterface.OnClickListener listener) {
			this.neutralButtonText = neutralButtonText;
			this.neutralButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setSecondButton(String secondButtonText,
				DialogInterface.OnClickListener listener) {
			this.secondButtonText = secondButtonText;
			this.secondButtonClickListener = listener;
			return this;
		}

		public Builder setSecondButton(int secondButtonText,
				DialogInterface.OnClickListener listener) {
			// getString returns plain text, so no cast is needed here.
			this.secondButtonText = context.getString(secondButtonText);
			this.secondButtonClickListener = listener;
			return this;
		}
		
		/**
		 * Shares secondButtonClickListener with setSecondButton, so whichever of the two is called
		 * last sets the listener.
		 */
		public Builder setSingleChoiceItems(List<String> listStr,
				DialogInterface.OnClickListener listener) {
			this.listStr = listStr;
			this.secondButtonClickListener = listener;
			return this;
		}

		/**
		 * Returns void, so it cannot be chained like the other setters.
		 */
		public void setPositiveButtonBackgroundResource(int id) {
			positiveButtonBgID = id;
		}

		public void setsecondButtonBackgroundResource(int id) {
			secondButtonBgID = id;
		}

		public View getLayoutView() {
			return layoutView;
		}

		/**
		 * Create the custom dialog
		 */
		public MyDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// instantiate the dialog with the custom Theme
			final MyDialog dialog = new MyDialog(context, R.style.dialog_style);
			if (isCancleble) {
				dialog.setCancelable(true);
			} else
				dialog.setCancelable(false);
			// A transparent window background lets only the inflated layout's own background show.
			dialog.getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);

			DisplayMetrics displayMetrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);

			// The dialog width is 7/8 of the screen width; a 1080 px wide screen gives (int)(1080
			// × 0.875) = 945 px.
			float widthRatio = (float) (7.0 / 8.0);

			layoutView = inflater.inflate(R.layout.dialog, null);

			// set the dialog title
			if (title != null) {
				((TextView) layoutView.findViewById(R.id.title)).setText(title);
			} else {
				// Without a title the whole header row is removed, not just left empty.
				layoutView.findViewById(R.id.header).setVisibility(View.GONE);
			}
			// set the positiveButton
			if (positiveButtonText != null) {
				((Button) layoutView.findViewById(R.id.positiveButton))
						.setText(positiveButtonText);
				// A positive id replaces the layout's default background for this button.
				if (positiveButtonBgID > 0) {
					layoutView.findViewById(R.id.positiveButton)
							.setBackgroundResource(positiveButtonBgID);
				}
				layoutView.findViewById(R.id.positiveButton)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The listener is called without a null check and the dialog is
								// not dismissed automatically, so the listener must be non-null
								// and must dismiss the dialog itself.
								positiveButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_POSITIVE);
							}
						});
			} else {
				// if no confirm button just set the visibility to GONE
				layoutView.findViewById(R.id.positiveButton).setVisibility(
						View.GONE);
			}

			// set the neutralButton
			if (neutralButtonText != null) {
				((Button) layoutView.findViewById(R.id.neutralButton))
						.setText(neutralButtonText);
				layoutView.findViewById(R.id.neutralButton)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								neutralButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEUTRAL);
							}
						});
			} else {
				// if no neutral button just set the visibility to GONE
				layoutView.findViewById(R.id.neutralButton).setVisibility(
						View.GONE);
			}

			// set the negativeButton
			if (negativeButtonText != null) {
				((Button) layoutView.findViewById(R.id.negativeButton))
						.setText(negativeButtonText);
				layoutView.findViewById(R.id.negativeButton)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								negativeButtonClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEGATIVE);
							}
						});
			} else {
				// if no negative button just set the visibility to GONE
				layoutView.findViewById(R.id.negativeButton).setVisibility(
						View.GONE);
			}

			// set the secondButton
			if (secondButtonText != null) {
				((Button) layoutView.findViewById(R.id.secondButton))
						.setText(secondButtonText);
				// The same rule as for the positive button: a custom background only when the id
				// is greater than 0.
				if (secondButtonBgID > 0) {
					layoutView.findViewById(R.id.secondButton)
							.setBackgroundResource(secondButtonBgID);
				}
				layoutView.findViewById(R.id.secondButton)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// This button reports BUTTON_NEUTRAL, the same value as the
								// neutral button, so a listener shared by both cannot tell them
								// apart by which.
								if (secondButtonClickListener != null)
									secondButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEUTRAL);
							}
						});
			} else {
				// if no second button just set the visibility to GONE
				layoutView.findViewById(R.id.secondButton).setVisibility(
						View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layoutView.findViewById(R.id.message))
						.setText(message);
				// optionally fix the content area height
				if (issetHeight) {
					// LayoutParams height is in pixels, so the content area becomes 400 px tall
					// whatever the screen density.
					layoutView.findViewById(R.id.content).getLayoutParams().height = 400;
				}

			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body

				((LinearLayout) layoutView.findViewById(R.id.content))
						.removeAllViews();
				((LinearLayout) layoutView.findViewById(R.id.content)).addView(
						contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
								height));
			}

			// This runs after the content is filled, so it hides the content area whether it holds
			// a message or a custom view.
			if (isContentInvisible) {
				layoutView.findViewById(R.id.content).setVisibility(View.GONE);
			}

			// The window gets the 7/8 width computed above and the builder's height.
			dialog.addContentView(layoutView, new ViewGroup.LayoutParams(
					(int) (displayMetrics.widthPixels * widthRatio), height));
			return dialog;
		}

		/**
		 * Only takes effect if called before create().
		 */
		public void setCancleble(boolean isCancleble) {
			this.isCancleble = isCancleble;
		}

		public void setIssetHeight(boolean issetHeight) {
			this.issetHeight = issetHeight;
		}
		

	}

}
