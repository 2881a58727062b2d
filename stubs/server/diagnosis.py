"""Self-diagnosis and search (ApiService.ControlApi): the common diseases, a disease's or a
department's doctors, and the search over departments, doctors and diseases. Every search counts
its keyword; the hot searches are the most counted keywords (seed_diagnosis.json starts them)."""
from doctors import doctor_json
from server import FAIL, STORE, fail, field, ok, route, seed, user_or_none

seed("seed_diagnosis.json")


def disease_json(disease):
    """A disease as homepage/diagnosis/pojo/DiseaseInfo reads it."""
    return {k: disease[k] for k in ("id", "name", "summary")}


def dept_json(dept):
    """A department as homepage/diagnosis/pojo/DeptInfo reads it."""
    return {"id": str(dept["id"]), "name": dept["name"], "summary": dept["summary"], "tags": dept["tags"]}


def doctors_of(dept_id, user):
    return [doctor_json(d, user) for d in STORE["doctors"] if d["dept_id"] == dept_id]


@route("contro/diseases")
def diseases(form, files):
    return ok([disease_json(d) for d in STORE["diseases"]])


@route("contro/diseaseReferral")
def disease_referral(form, files):
    """The disease with the doctors of its department."""
    disease_id = field(form, "disease_id")
    disease = next((d for d in STORE["diseases"] if d["id"] == disease_id), None)
    if disease is None:
        fail(FAIL, "疾病不存在")
    return ok(dict(disease_json(disease), doctors=doctors_of(disease["dept_id"], user_or_none(form))))


@route("contro/deptDetails")
def dept_details(form, files):
    dept_id = field(form, "dept_id")
    dept = next((d for d in STORE["departments"] if str(d["id"]) == dept_id), None)
    if dept is None:
        fail(FAIL, "科室不存在")
    return ok({"dept": dept_json(dept), "doctors": doctors_of(dept["id"], user_or_none(form))})


@route("contro/search")
def search(form, files):
    """The departments (name or tag), doctors (name or skill) and diseases (name or summary)
    containing the keyword."""
    keyword = field(form, "keyword").strip()
    if not keyword:
        fail(FAIL, "请输入搜索关键字")
    counts = STORE["search_counts"]
    counts[keyword] = counts.get(keyword, 0) + 1
    return ok({
        "dept_res": [dept_json(d) for d in STORE["departments"]
                     if keyword in d["name"] or any(keyword in t for t in d["tags"])],
        "doctor_res": [doctor_json(d, None) for d in STORE["doctors"] if keyword in d["name"] + d["skill"]],
        "disease_res": [disease_json(d) for d in STORE["diseases"] if keyword in d["name"] + d["summary"]],
    })


@route("contro/hot_search")
def hot_search(form, files):
    """The ten most searched keywords, most searched first."""
    top = sorted(STORE["search_counts"].items(), key=lambda kv: -kv[1])[:10]
    return ok([{"id": str(i + 1), "keyword": k, "count": str(n)} for i, (k, n) in enumerate(top)])
