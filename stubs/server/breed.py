"""The pregnancy tracker's daily information (advert/gestate): the app sends the days left until
the due date (282 days after the pregnancy begins); the answer is the stage of that week
(seed_breed.json)."""
from server import STORE, field, ok, route, seed

seed("seed_breed.json")
TERM_DAYS = 282


@route("advert/gestate")
def gestate(form, files):
    """As breed/pojo/DailyInfo reads it."""
    days = max(0, TERM_DAYS - int(field(form, "day")))
    week = days // 7
    stage = [s for s in STORE["gestation"] if s["from_week"] <= week][-1]
    return ok({"content": "孕%d周%d天，%s" % (week, days % 7, stage["content"]), "note_content": stage["note"],
               "edu_content": stage["edu"], "class_content": stage["class"]})
