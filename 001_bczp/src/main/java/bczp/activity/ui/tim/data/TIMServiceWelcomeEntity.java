package bczp.activity.ui.tim.data;

/**
 * The bot's greeting (/api/QA/jw/Welcome). The view model publishes it as it comes; no screen reads
 * its fields, so none are mapped.
 */
public class TIMServiceWelcomeEntity {
}
